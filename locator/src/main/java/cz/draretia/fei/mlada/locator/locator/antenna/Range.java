/*
 * Closed interval of distances used as a sector's reach.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Distance;

public class Range {

    public static Range ZERO = new Range(Distance.ZERO, Distance.ZERO);

    private final Distance min;
    private final Distance max;

    /**
     * Both ends must be non-negative and min no greater than max, else IllegalArgumentException;
     * Range(0, 0) is valid. A NaN value fails every comparison and is rejected.
     */
    public Range(Distance min, Distance max) {
        if (0.0 <= min.getValue()
                && 0.0 <= max.getValue()
                && min.getValue() <= max.getValue()) {
            this.min = min;
            this.max = max;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public Range(double min, double max) {
        this(new Distance(min), new Distance(max));
    }

    public Distance getMin() {
        return min;
    }

    public Distance getMax() {
        return max;
    }

    /**
     * Both bounds are inclusive: for Range(10, 100), the distances 10 and 100 are inside and 100.5
     * is not.
     */
    public boolean isInside(Distance distance) {
        return min.getValue() <= distance.getValue()
                && distance.getValue() <= max.getValue();
    }

    @Override
    public String toString() {
        return "DistanceRange{" + "min=" + min + ", max=" + max + '}';
    }
}
