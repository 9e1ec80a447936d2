/*
 * Pairs a reference antenna with a second antenna. PhaseCalculator subtracts the phase at antennaN
 * from the phase at antenna0 to get the phase difference for the pair.
 */
package cz.draretia.fei.mlada.locator.locator.signal;

import cz.draretia.fei.mlada.locator.locator.antenna.Antenna;

/**
 * Dvojice antén, mezi kterými může vzniknout fázový rozdíl.
 *
 */
public class Base {

    private final Antenna antenna0;
    private final Antenna antennaN;

    public Base(Antenna antenna0, Antenna antennaN) {
        this.antenna0 = antenna0;
        this.antennaN = antennaN;
    }

    public Antenna getAntenna0() {
        return this.antenna0;
    }

    public Antenna getAntennaN() {
        return this.antennaN;
    }

}
