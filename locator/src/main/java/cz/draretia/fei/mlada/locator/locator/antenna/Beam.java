/*
 * Describes a beam as a horizontal and a vertical angular sector, each with a distance range.
 * Rotation builds a new Beam from turned sectors and leaves this one unchanged. Both isInside
 * overloads decide with the horizontal sector alone; the vertical sector is tested only through
 * isVerticalInside.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;

/**
 * Definition of an parameters and characteristics of beam of antenna system in
 * locator.
 */
public class Beam {

    /**
     * Shared default beam, used for antennas created without an explicit beam.
     */
    public static Beam ZERO = new Beam();

    private final HorizontalSector horizontalSector;
    private final VerticalSector verticalSector;
    private Direction2D direction;

    /**
     * Both sectors have zero width and Range.ZERO, so their start and end angles are both zero.
     */
    private Beam() {
        horizontalSector = new HorizontalSector(Angle.ZERO, Range.ZERO);
        verticalSector = new VerticalSector(Angle.ZERO, Range.ZERO);
    }

    public Beam(HorizontalSector horizontal, VerticalSector vertical) {
        this.horizontalSector = horizontal;
        this.verticalSector = vertical;
    }

    /**
     * The vertical sector stays unturned only when the vertical angle is the Angle.NaN instance
     * itself, as the one-argument Direction2D constructor sets, since == compares references.
     * Turning can throw IllegalArgumentException if a shifted sector leaves the bounds checked by
     * its subclass.
     */
    public Beam rotation(Direction2D direction) {
        return new Beam(
                horizontalSector.turn(direction.getHorizontalAngle()),
                direction.getVerticalAngle() == Angle.NaN
                ? verticalSector
                : verticalSector.turn(direction.getVerticalAngle()));
    }

    public boolean isInside(RadarSpherical spherical) {
        return isInside(new CartesianCoordinates(spherical));
    }

    public boolean isInside(CartesianCoordinates target) {
        return horizontalSector.isInside(target);
    }

    public Sector getHorizontal() {
        return horizontalSector;
    }

    public Sector getVertical() {
        return verticalSector;
    }

    public boolean isHorizontalInside(CartesianCoordinates a) {
        return horizontalSector.isInside(a);
    }

    public boolean isVerticalInside(CartesianCoordinates a) {
        return verticalSector.isInside(a);
    }

    @Override
    public String toString() {
        return "Beam {\n"
                + " horizonal=" + horizontalSector + ",\n"
                + " vertical=" + verticalSector + "\n"
                + '}';
    }
}
