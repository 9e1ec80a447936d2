/*
 * Models an angular sector between a start and an end angle together with a distance range, and
 * tests whether points fall inside it. Each constructor precomputes two Cartesian boundary points
 * from the edge angles at the range's maximum distance and zero elevation. isInside then combines
 * two cross-product side tests against these points with a horizontal distance test. Subclasses
 * validate the angles before this constructor runs and produce turned copies.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Distance;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;

import java.util.Objects;

public abstract class Sector {

    private final Angle start;
    private final Angle end;
    private Range range;
    /**
     * Used only for their direction in the side tests, so their length, the maximum range, matters
     * only through its sign.
     */
    private CartesianCoordinates startxy;
    private CartesianCoordinates endxy;

    /**
     * start is -width/2 and end is +width/2: 90° gives -45° and 45°, so start is below end as in
     * the other constructor.
     */
    public Sector(Angle width, Range range) {
        start = width.divide(2.0).negative();
        end = width.divide(2.0);
        this.range = range;
        // Both boundary points lie at max range with zero elevation.
        startxy = new CartesianCoordinates(new RadarSpherical(new Distance(range.getMax().getValue()), start, Angle.ZERO));
        endxy = new CartesianCoordinates(new RadarSpherical(new Distance(range.getMax().getValue()), end, Angle.ZERO));
    }

    public Sector(Angle start, Angle end, Range range) {
        this.start = new Angle(start);
        this.end = new Angle(end);
        this.range = range;
        this.startxy = new CartesianCoordinates(new RadarSpherical(new Distance(range.getMax().getValue()), start, Angle.ZERO));
        this.endxy = new CartesianCoordinates(new RadarSpherical(new Distance(range.getMax().getValue()), end, Angle.ZERO));
    }

    public Angle getWidth() {
        return end.minus(start);
    }

    public Angle getStart() {
        return start;
    }

    public Angle getEnd() {
        return end;
    }

    public Range getRange() {
        return range;
    }

    /**
     * The point must be strictly clockwise of startxy and not clockwise of endxy, so a point
     * exactly on the end edge can count while one on the start edge never does.
     */
    public boolean isInside(CartesianCoordinates point) {
        return !areClockwise(endxy, point)
                && areClockwise(startxy, point)
                && isWithinRadius(point, range);
    }

    public boolean isInside(RadarSpherical radar) {
        CartesianCoordinates point = new CartesianCoordinates(radar);
        return !areClockwise(endxy, point)
                && areClockwise(startxy, point)
                && isWithinRadius(point, range);
    }

    /**
     * True when the value -x1*y2 + y1*x2 is positive. For v1 = (1, 0) and v2 = (0, -1), the result
     * is 1 > 0, so it returns true. Any zero-length vector gives 0 and returns false.
     */
    public static boolean areClockwise(CartesianCoordinates v1, CartesianCoordinates v2) {
        return -v1.getX() * v2.getY() + v1.getY() * v2.getX() > 0.0;
    }

    /**
     * Only x and y enter the distance, so height is ignored: (3, 4, 50) gives 5.
     */
    public static boolean isWithinRadius(CartesianCoordinates v, Range range) {
        Distance distance = new Distance(Math.sqrt(v.getX() * v.getX() + v.getY() * v.getY()));
        return range.isInside(distance);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 97 * hash + Objects.hashCode(this.start);
        hash = 97 * hash + Objects.hashCode(this.end);
        hash = 97 * hash + Objects.hashCode(this.range);
        return hash;
    }

    /**
     * The boundary points are derived and not compared. Range has no equals of its own, so ranges
     * match only when they are the same instance. The getClass check keeps a horizontal and a
     * vertical sector with equal angles unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Sector other = (Sector) obj;
        if (!Objects.equals(this.start, other.start)) {
            return false;
        }
        if (!Objects.equals(this.end, other.end)) {
            return false;
        }
        return Objects.equals(this.range, other.range);
    }

    @Override
    public String toString() {
        return "Sector{"
                + "start=" + start
                + " end=" + end
                + range + '}';
    }
}
