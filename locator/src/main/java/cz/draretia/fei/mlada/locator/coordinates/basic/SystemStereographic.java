/*
 * Holds three doubles u, v and h tagged STEREOGERAPHIC. toArray copies them in that order into a
 * new array, and toString prints the label followed by the type tag from Coordinates.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: System Stereographic Coordinates Class
 *
 */
                
public class SystemStereographic extends Coordinates{
    private final double u;
    private final double v;
    private final double h;

    /**
     * Constructor of System Stereographic Coordinates.
     * @param u
     * @param v
     * @param h
     */
    public SystemStereographic(double u, double v, double h) {
        super(CoordinateType.STEREOGERAPHIC);
        this.u = u;
        this.v = v;
        this.h = h;
    }
    
    public double getU() {
        return u;
    }

    public double getV() {
        return v;
    }

    public double getH() {
        return h;
    }

    @Override
    public double[] toArray() {
        // Returns a new array on each call, so callers may change it without touching the fields.
        final double[] array = new double[] {u, v, h};
        return array;
    }
    
    @Override
    public String toString() {
        return "System Stereographic [U, V, H] -> " + super.toString();
    }
}
