/*
 * Holds one signal amplitude as an immutable boxed double, with shared zero and NaN constants. The
 * static valueOf helpers parse or box a plain Double and do not build an Amplitude.
 */
package cz.draretia.fei.mlada.locator.locator.signal;

/**
 * Amplituda signálu.
 *
 */
public class Amplitude {

    public static final Amplitude ZERO = new Amplitude(0.0);
    public static final Amplitude NaN = new Amplitude(Double.NaN);

    private final Double value;

    public Amplitude(double value) {
        this.value = value;
    }

    public static Double valueOf(String s) throws NumberFormatException {
        return Double.valueOf(s);
    }

    public static Double valueOf(double d) {
        return d;
    }

    public Double getValue() {
        return this.value;
    }

    /**
     * True only when the stored value is NaN, as for the NaN constant or any instance built from
     * Double.NaN.
     */
    public boolean isNaN() {
        return value.isNaN();
    }

    @Override
    public String toString() {
        return "Amplitude{" + "value=" + value + '}';
    }
}
