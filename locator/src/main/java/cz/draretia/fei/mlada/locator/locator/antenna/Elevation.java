package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;

/**
 * Elevation is an angle in vertical plane.
 * This is extended class of {@link Angle}.
 * 
 * @see {@link Angle}
 */
public class Elevation extends Angle {
    
    /**
     * Adds no range check of its own; the value comes from angle.
     */
    public Elevation(Angle angle) {
        super(angle);
    }
    
}
