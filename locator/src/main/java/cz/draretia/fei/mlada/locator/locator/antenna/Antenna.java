/*
 * Pairs an antenna's Cartesian position with the beam it covers; both are set once and never
 * changed.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;

public class Antenna {
    
    private final CartesianCoordinates position;
    private final Beam beam;

    /**
     * Antennas built without a beam share the single Beam.ZERO instance, whose zero-width sectors
     * have zero range.
     */
    public Antenna(CartesianCoordinates position) {
        this(position, Beam.ZERO);
    }

    public Antenna(CartesianCoordinates position, Beam beam) {
        this.position = position;
        this.beam = beam;
    }

    public CartesianCoordinates getPosition() {
        return position;
    }

    public Beam getBeam() {
        return beam;
    }

    @Override
    public String toString() {
        return "Antenna{" + "position=" + position + ", beam=" + beam + '}';
    }
}
