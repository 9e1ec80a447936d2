package cz.draretia.fei.sara.dp.common.utils;

import java.util.Random;

/**
 * Generátor náhodných čísel.
 */
public final class Generator {
    private static final Random RANDOM = new Random();

    private Generator() {
    }

    /**
     * @return Náhodné celé číslo z intervalu [min, max].
     */
    public static int generate(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
