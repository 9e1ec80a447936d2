package cz.draretia.fei.mlada.locator.coordinates.basic;

/**
 *
 * Description: Class of Radar Cartesian Coordinates, centralized in Radar
 *
 */
                
public class RadarCartesian extends CartesianCoordinates{
    
    public RadarCartesian(CartesianCoordinates coordinates)    {
        // Copies x, y and z from coordinates; the type tag stays CARTESIAN.
        super(coordinates);
        
    }
    
}
