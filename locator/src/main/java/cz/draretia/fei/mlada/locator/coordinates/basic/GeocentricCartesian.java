/*
 * Holds an Earth-centred x, y, z point and hands each conversion to Transformation. It converts to
 * geodesic form directly, and to radar or system Cartesian frames given the geodesic position
 * those frames are attached to.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: Geocentric Cartesian Coordinates Class
 *
 */
                
public class GeocentricCartesian extends Coordinates {

    private final double x;
    private final double y;
    private final double z;
    
    /**
     * Constructor of Geocentric Cartesian Coordinates.
     * @param x
     * @param y
     * @param z 
     */
    public GeocentricCartesian(double x, double y, double z) {
        super(CoordinateType.GEOCENTRIC);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public GeocentricCartesian(double[] coordinates) {
        // Reads the first three elements only; a shorter array throws
        // ArrayIndexOutOfBoundsException and extra elements are ignored.
        this(coordinates[0], coordinates[1], coordinates[2]);
    }

    public GeodesicCoordinates toGeodesic() {
        return Transformation.geocentricToGeodesic.apply(this);
    }

    public CartesianCoordinates toRadarCartesian(GeodesicCoordinates position) {
        return Transformation.geocentricToRadarCartesian.apply(this,position);
    }

    public SystemCartesian toSystemCartesian(GeodesicCoordinates position){
        return Transformation.geocentricToSystem.apply(this,position);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
   
    @Override
    public double[] toArray() {
        // Returns a new array in x, y, z order on each call, so changes to it do not reach the
        // fields.
        final double[] array = new double[] {x, y, z};
        return array;
    }
    
    @Override
    public String toString() {
        // Output is the label followed by Coordinates.toString, which carries the type tag.
        return "Geocentric Cartesian [X, Y, Z] -> " + super.toString();
    }
}
