/*
 * Stores a carrier frequency and its propagation speed, and derives the wavelength once at
 * construction for use in phase calculations.
 */
package cz.draretia.fei.mlada.locator.locator.signal;

/**
 * Nosná frekvence.
 *
 */
public class CarrierFrequency {

    private final double frequency;
    private final double lambda;
    private final double c;

    /**
     *
     * @param frequency frekvence
     * @param c rychlost šíření signálu
     */
    public CarrierFrequency(double frequency, double c) {
        this.frequency = frequency;
        this.c = c;
        // Wavelength is speed over frequency, so 3e8 m/s at 1e9 Hz gives 0.3 m. A zero frequency
        // gives Infinity or NaN instead of an exception.
        this.lambda = c / frequency;
    }

    public double getFrequency() {
        return frequency;
    }

    public double getLambda() {
        return lambda;
    }

    public double getC() {
        return c;
    }

    @Override
    public String toString() {
        return "CarrierFrequency{" + "frequency=" + frequency + ", lambda=" + lambda + '}';
    }

}
