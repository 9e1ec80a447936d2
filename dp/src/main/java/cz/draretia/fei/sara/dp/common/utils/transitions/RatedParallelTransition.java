/*
 * Builds an empty JavaFX ParallelTransition whose rate scales the timing of every child animation
 * added to it later.
 */
package cz.draretia.fei.sara.dp.common.utils.transitions;

import javafx.animation.ParallelTransition;

/**
 * Paralelní animace se zadanou rychlostí.
 */
public final class RatedParallelTransition {

    private RatedParallelTransition() {
    }

    public static ParallelTransition build(double rate) {
        ParallelTransition pt = new ParallelTransition();
        pt.setRate(rate);
        return pt;
    }
}
