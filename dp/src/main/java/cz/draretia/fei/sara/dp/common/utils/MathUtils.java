package cz.draretia.fei.sara.dp.common.utils;

/**
 * Matematické pomocné funkce.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * @return Vzdálenost bodů [x1, y1] a [x2, y2].
     */
    public static double calculateDistance(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
