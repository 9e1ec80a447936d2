package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: Class of System Cartesian Coordinates
 *
 */
                
public class SystemCartesian extends CartesianCoordinates{
    
    /**
     * Constructor
     * @param x
     * @param y
     * @param z 
     */
    public SystemCartesian(double x, double y,double z) {
        super(x, y, z);
    }    
    
    public SystemCartesian(double[] coordinates) {
        // Same array rules as CartesianCoordinates; the type tag stays CARTESIAN rather than a
        // separate value.
        super(coordinates);
    }
    
    @Override
    public String toString() {
        return "System Cartesian [X, Y, Z] -> " + super.toString();
    }
}
