/*
 * Represents a signal phase in radians, built either from a raw angle reduced by
 * PhaseCalculator.normalize or from a path length and a wavelength. Differences and negations
 * return new instances, and equality uses the PRECISION tolerance.
 */
package cz.draretia.fei.mlada.locator.locator.signal;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Convertor;

import java.util.Locale;

public class Phase {

    public static final double PRECISION = 1e-9;

    private final Double value;

    public Phase(Double value) {
        // normalize uses the % operator, so the sign is kept: -1 stays -1, and 7 becomes about
        // 0.717 after one full turn of 2π is removed.
        this.value = PhaseCalculator.normalize(value);
    }

    public Phase(Double distance, Double lambda) {

        double v = distance / lambda;
        // Only the fractional number of wavelengths is kept, so 2.25 wavelengths gives 0.25 × 2π ≈
        // 1.571 rad. The cast to long truncates toward zero, so a negative distance gives a
        // negative phase.
        value = (v - (long) v) * 2d * Math.PI;
    }

    public Double getValue() {
        return value;
    }

    public Phase diference(Phase phase) {
        // The raw difference passes through the normalizing constructor, so the result lies
        // strictly between -2π and 2π.
        return new Phase(value - phase.value);
    }

    public Phase negative() {
        return new Phase(-value);
    }

    public Phase normalize() {
        return new Phase(PhaseCalculator.normalize(value));
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "Phase{%12.9frad/%s°}", value, Convertor.dd2StrDeg(value));
    }

    @Override
    public int hashCode() {
        // Values within PRECISION are equal, so the hash cannot depend on the value.
        return 5;
    }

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
        final Phase other = (Phase) obj;
        // Values within PRECISION of each other count as equal; a NaN value equals no other.
        return Math.abs(this.value - other.value) <= PRECISION;

    }

}
