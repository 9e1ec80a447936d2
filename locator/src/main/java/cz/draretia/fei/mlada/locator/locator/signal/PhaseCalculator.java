package cz.draretia.fei.mlada.locator.locator.signal;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.locator.antenna.Antenna;
import cz.draretia.fei.mlada.locator.locator.antenna.Antennas;
import cz.draretia.fei.mlada.locator.locator.data.OutputData;
import cz.draretia.fei.mlada.locator.locator.data.TargetSphericalData;
import cz.draretia.fei.mlada.locator.locator.enums.Orientation;

import java.math.BigDecimal;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;

/**
 * Třída pro výpočet signální fáze.
 *
 */
public final class PhaseCalculator {

    /**
     * Vypočítá signální fázi z dráhy signálu a vlnové délky
     *
     * @param path
     * @param lambda Délka vlny
     * @return
     */
    public static Phase calcPhase(SignalPath path, double lambda) {
        // Whole wavelengths are stripped first, then the rest is scaled to radians. Path 10.3 with
        // lambda 1 leaves 0.3 and gives 0.6π. The Phase constructor normalizes again, which does
        // not change a value already below 2π.
        double value = remainder(path.getPath(), lambda);
        value = value / lambda;
        value = value * 2d * Math.PI;

        return new Phase(value);
    }

    /**
     * Vypočítá signální fázi předmětu z pozice antény a délky nosné vlny.
     *
     * @param antenna Anténa
     * @param lambda Délka nosné vlny
     * @param target Pozice předmětu
     * @return
     */
    public static final Phase calcPhase(Antenna antenna, double lambda, CartesianCoordinates target) {
        SignalPath path = calcSignalPath(antenna, target);
        return calcPhase(path, lambda);
    }

    /**
     * Vypočítá délku signální dráhy mezi anténou a předmětem.
     *
     * @param locatorAntenna Anténa
     * @param targetPosition pozice předmětu
     * @return signální dráha v metrech
     */
    public static final SignalPath calcSignalPath(Antenna locatorAntenna, CartesianCoordinates targetPosition) {
        CartesianCoordinates antennaPosition = locatorAntenna.getPosition();

        double dx = targetPosition.getX() - antennaPosition.getX();
        double dy = targetPosition.getY() - antennaPosition.getY();
        double dz = targetPosition.getZ() - antennaPosition.getZ();

        // Straight-line Euclidean distance, always non-negative, in the same units as the
        // coordinates.
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        return new SignalPath(distance);

    }

    /**
     * Vypočítá fázový rozdíl mezi dvěma anténami od předmětu v dané pozici.
     *
     * @param base
     * @param lambda
     * @param target
     * @return
     */
    public static final Phase diferencePhase(Base base, double lambda, CartesianCoordinates target) {

        Phase phase0 = calcPhase(base.getAntenna0(), lambda, target);
        Phase phaseN = calcPhase(base.getAntennaN(), lambda, target);
        // Order matters: swapping the two antennas negates the result.
        return phase0.diference(phaseN);
    }

    /**
     * Vypočítá fázové rozdíly
     *
     * @param channel
     * @param antennas
     * @param lambda
     * @param targetMessage
     * @return Žádané výstupy
     */
    public static final OutputData calcDiferencePhases(Orientation channel, Antennas antennas, double lambda, TargetSphericalData targetMessage) {
        // Antenna 0 is the common reference. n antennas yield n − 1 differences in antenna order,
        // and a single antenna yields an empty list.
        Phases listDiferencePhases = new Phases();
        Antenna a0 = antennas.get(0);
        for (int i = 1; i < antennas.size(); i++) {
            listDiferencePhases.add(calcDiferencePhase(targetMessage, new Base(a0, antennas.get(i)), lambda));
        }
        return new OutputData(channel, targetMessage, listDiferencePhases);
    }

    public static Phase calcDiferencePhase(TargetSphericalData targetMessage, Base base, double lambda) {
        CartesianCoordinates target = targetMessage.getRadarCartesian();
        return diferencePhase(base, lambda, target);
    }

    /**
     * Functional forms of the static methods, for use in streams or as parameters.
     */
    public static final BiFunction<SignalPath, Double, Phase> phase = (path, lambda) -> {
        return calcPhase(path, lambda.doubleValue());
    };

    /**
     * The output array has the same length and order as the input paths.
     */
    public static final BiFunction<SignalPath[], Double, Phase[]> phases = (paths, lambda) -> {
        final Phase[] phaseArray = new Phase[paths.length];
        for (int i = 0; i < phaseArray.length; i++) {
            phaseArray[i] = PhaseCalculator.phase.apply(paths[i], lambda);
        }
        return phaseArray;
    };

    public final static BiFunction<Antenna, CartesianCoordinates, SignalPath> signalPath = (antenna, target) -> {
        return calcSignalPath(antenna, target);
    };

    public static final BiPredicate<Antenna, CartesianCoordinates> isInside = (antenna, target) -> {
        // The beam test works on spherical coordinates, so the target is converted first.
        return antenna.getBeam().isInside(target.toSpherical());
    };

    /**
     * Java % keeps the sign of d1: remainder(-7, 2π) is about -0.717, not 5.566.
     */
    public static double remainder(double d1, double d2) {
        return d1 % d2;
    }

    /**
     * The result lies in (-2π, 2π) and has the same sign as v.
     */
    public static double normalize(double v) {
        return remainder(v, 2d * Math.PI);
    }

    private static double remainderBigDecimal(double d1, double d2) {
        BigDecimal n1 = new BigDecimal(d1);
        BigDecimal n2 = new BigDecimal(d2);
        BigDecimal r = n1.remainder(n2);
        return r.doubleValue();
    }

    private static double remainderIEEE(double d1, double d2) {
        return Math.IEEEremainder(d1, d2);
    }

    /**
     * Static helpers only; instances cannot be created.
     */
    private PhaseCalculator() {

    }

}
