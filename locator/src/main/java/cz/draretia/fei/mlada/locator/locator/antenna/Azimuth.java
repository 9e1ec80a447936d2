package cz.draretia.fei.mlada.locator.locator.antenna;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;

/**
 * Azimuth is an angle in horizontal plane.
 * This is extended class of {@link Angle}.
 * 
 * @see {@link Angle}
 */
public class Azimuth extends Angle {
    
    /**
     * Each factory builds a plain Angle and wraps it, so the value rules are those of the matching
     * Angle factory.
     */
    public static Azimuth fromXY(double x, double y) {
        return new Azimuth(Angle.fromXY(x, y));
    }
    
    public static Azimuth fromDMS(int degrees, int minutes, int seconds) {
        return new Azimuth(Angle.fromDMS(degrees, minutes, seconds));
    }
    
    public static Azimuth fromDegrees(double degrees) {
        return new Azimuth(Angle.fromDegrees(degrees));
    }
    
    public Azimuth(Angle angle) {
        super(angle);
    }
    
}
