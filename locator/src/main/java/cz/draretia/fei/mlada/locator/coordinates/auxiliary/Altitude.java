package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

/**
 * Class Altitude - altitude with range support
 */
public class Altitude extends Number {

    private Double value;
    private Double min;
    private Double max;

    /** Create new Altitude with specify value.
     *
     * @param value - Altitude in meters.
     */
    public Altitude(double value) {
        // NaN bounds mean no range limit, so any value is accepted.
        this(value, Double.NaN, Double.NaN);
    }

    /** Create new Altitude with min max range.
     *
     * @param min - min altitude in meters.
     * @param max - max altitude in meters.
     */
    public Altitude(double min, double max) {
        // The value starts at min, which always lies in the range.
        this(min, min, max);
    }

    /** Create new Altitude with min max range and initial value.
     *
     * @param value - Altitude in meters.
     * @param min - min altitude in meters.
     * @param max - max altitude in meters.
     */
    public Altitude(Double value, Double min, Double max) {
        this.min = min;
        this.max = max;
        // The bounds are assigned before the value because the range check reads them.
        setValueInter(value);
    }

    /** Set new Altitude.
     * @throws IllegalArgumentException if the value is out of range.
     * @param value - Altitude in meters.
     */
    public void setValue(double value) {
        setValueInter(value);
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value;
    }

    /**
     * Tests a candidate against the range without changing the stored value.
     */
    public boolean valueInRange(double value) {
        return inRange(value);
    }

    private void setValueInter(double value) {
        if (inRange(value)) {
            this.value = value;
        } else {
            throw new IllegalArgumentException("Altitude is out of range.");
        }
    }

    /**
     * Only min is checked for NaN. With a real min and a NaN max, every value fails, since
     * comparisons with NaN are false.
     */
    private boolean inRange(double value) {
       // NaN min means the altitude has no range limit
       return (min.isNaN()) || ((min <= value) && (value <= max));
    }
}
