package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: Basic Class of Coordinateses
 *
 */
                
public abstract class Coordinates {

    private final CoordinateType type;
    
    /**
     * Constructor with parameter
     * @param type type of coordinates
     */
    public Coordinates(CoordinateType type) {
        // Fixed at construction, because there is no setter; each subclass passes its own
        // CoordinateType.
        this.type = type;
    }

    /**
     * Component order is defined per subclass; RadarSpherical, for example, returns azimuth,
     * elevation, distance.
     */
    public abstract double[] toArray();

    /**
     * Method for gets type of coordinates
     * @return Returns value of type of coordinates.
     */    
    public CoordinateType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Coordinates{type=" + type + '}';
    }
    
    
}
