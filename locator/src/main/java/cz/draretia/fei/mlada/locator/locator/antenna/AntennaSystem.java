/*
 * Holds a locator's geodesic position, its system beam and its antennas, with each antenna already
 * turned to the system's pointing direction. The constructor copies each given antenna into a new
 * one, rotating its position with rotationZX and its beam with Beam.rotation, both driven by the
 * same Direction2D. The signalIsInside checks then delegate to the system beam.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.coordinates.basic.Transformation;
import cz.draretia.fei.mlada.locator.locator.LocatorException;

import java.util.stream.Stream;

/**
 * Definition of an antenna system, with position, antennas and beam of the
 * locator.
 *
 * @see {@link Antenna}
 * @see {@link Beam}
 */
public class AntennaSystem {

    private final GeodesicCoordinates position;
    private final Antennas antennas;
    private final Beam beam;

    /**
     * Antennas keep the order of antennaArray, so the antenna at index i is later found by
     * getAntennaPosition(i + 1).
     */
    public AntennaSystem(GeodesicCoordinates position, Antenna[] antennaArray, Beam beam, Direction2D direction) throws LocatorException {
        this.position = position;
        int number = antennaArray.length;
        this.antennas = new Antennas();
        for (int i = 0; i < number; i++) {
            this.antennas.add(i, new Antenna(
                    antennaArray[i].getPosition().rotationZX(direction.getHorizontalAngle(), direction.getVerticalAngle()),
                    antennaArray[i].getBeam().rotation(direction)));
        }
        // Unlike the antenna beams, the system beam is stored as given and is not turned by
        // direction.
        this.beam = beam;
    }

    public GeodesicCoordinates getPosition() {
        return position;
    }

    public int getNumber() {
        return antennas.size();
    }

    /**
     * Numbering starts at one: order 1 returns the first antenna, and order 0 or above getNumber()
     * throws IndexOutOfBoundsException from the list.
     */
    public CartesianCoordinates getAntennaPosition(int order) {
        return antennas.get(order - 1).getPosition();
    }

    public Beam getBeam() {
        return beam;
    }

    /**
     * The Cartesian target is converted to radar spherical form, and Beam.isInside then builds
     * Cartesian coordinates from it again before testing the horizontal sector.
     */
    public boolean signalIsInside(CartesianCoordinates target) {
        RadarSpherical s = Transformation.cartesianToSpherical(target);
        return beam.isInside(s);
    }

    public boolean signalIsInside(RadarSpherical target) {
        return beam.isInside(target);
    }
    
    public Stream<Antenna> stream() {
        return antennas.stream();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("AntennaSystem: beam=").append(beam).append('\n');
        for (int i = 0; i < antennas.size(); i++) {
            buffer.append(antennas.get(i).toString()).append('\n');
        }
        return buffer.toString();
    }
}
