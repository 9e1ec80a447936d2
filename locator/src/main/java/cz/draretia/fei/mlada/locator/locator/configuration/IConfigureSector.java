/*
 * Declares setters through which an implementation receives a beam's horizontal width, direction
 * and range, and its vertical start and direction.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

public interface IConfigureSector {
    void setHorizontalWidthBeam(double width);
    
    void setHorizontalDirectionBeam(double direction);
    
    void setRangeBeam(double range);
    
    void setVerticalStart(double start);
    
    void setVerticalDirectionBeam(double direction);
}
