package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

/**
 * Class Distance - distance in meters.
 */
public class Distance {

    public static final Distance ZERO = new Distance(0.0);

    private final double value;

    /** Create new Distance.
     *
     * @param value - Distance in meters.
     */
    public Distance(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value + "m";
    }
}
