package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: Radar Slant Coordinates Class
 *
 */
                
public class RadarSlant extends Coordinates {

    private final double x;
    private final double y;
    /**
     * ro is the slant range and the third component everywhere, after x and y.
     */
    private final double ro;

    /**
     * Constructor of Radar slant coordinates.
     * @param x
     * @param y
     * @param ro Slant Range
     */
    public RadarSlant(double x, double y, double ro) {
        super(CoordinateType.SLANT);
        this.x = x;
        this.y = y;
        this.ro = ro;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getSlantRange() {
        return ro;
    }

    @Override
    public double[] toArray() {
        // New array on each call, ordered x, y, ro as in the constructor.
        final double[] array = new double[] {x, y, ro};
        return array;
    }

    @Override
    public String toString() {
        return "RadarSlant [X, Y, Slant range] -> " + super.toString();
    }
}
