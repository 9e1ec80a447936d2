/*
 * Produces a smoothly wandering random series: each call returns the mean of a fixed window of
 * past samples, then adds a fresh sample pulled toward that mean, so consecutive outputs are
 * correlated.
 */
package cz.draretia.fei.mlada.locator.utils;

import org.apache.commons.collections4.queue.CircularFifoQueue;

import java.util.Random;

public class AutocorrelatedGaussianGenerator {
    private static final Random RNG = new Random();

    private final double min;
    private final double max;
    private final double skew;
    /**
     * Stays full after construction, so each add evicts the oldest sample.
     */
    private final CircularFifoQueue<Double> valueHistory;

    public AutocorrelatedGaussianGenerator() {
        this(-1.5, 1.5, 1, 5);
    }

    public AutocorrelatedGaussianGenerator(double min, double max, double skew, int slidingAvgWindowSize) {
        if (min > max) throw new IllegalArgumentException("min > max");
        if (slidingAvgWindowSize < 1) throw new IllegalArgumentException("slidingAvgWindowSize must be greather tahn zero");

        this.min = min;
        this.max = max;
        this.skew = skew;
        this.valueHistory = new CircularFifoQueue<>(slidingAvgWindowSize);

        // Prefills the window so nextValue always has samples to average; the first draw uses bias
        // 0 for the empty average.
        for (int i = 0; i < slidingAvgWindowSize; i++) {
            valueHistory.add(
                nextSkewedBoundedDouble(min, max, skew, valueHistory
                    .stream()
                    .mapToDouble(val -> val)
                    .average()
                    .orElse(0))
                );
        }
    }

    public double nextValue() {
        // getAsDouble cannot fail because the window is never empty.
        double value = valueHistory
            .stream()
            .mapToDouble(val -> val)
            .average()
            .getAsDouble();
        valueHistory.add(nextSkewedBoundedDouble(min, max, skew, value));

        return value;
    }

    public static double nextSkewedBoundedDouble(double min, double max, double skew, double bias) {
        double range = max - min;
        double mid = min + range / 2.0;
        double unitGaussian = RNG.nextGaussian();
        // Positive bias pushes results toward max, and larger skew narrows the spread; with the
        // defaults, bias 0 and a gaussian of 0 give 0 + 3*(0.5-0.5) = 0.
        double biasFactor = Math.exp(bias);
        // logistic squash of the gaussian sample, shifted by the bias, mapped onto [min, max]
        return mid + (range * (biasFactor / (biasFactor + Math.exp(-unitGaussian / skew)) - 0.5));
    }
}
