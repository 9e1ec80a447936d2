/*
 * Declares read access to the configuration sections, one getter per section, each returning the
 * mapped section object.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

public interface IConfiguration {
    ConfigAntennaSystems getAntennaSystemList();
    
    ConfigFrequencies getFrequencies();
    
    ConfigPositions getPositions();
    
    ConfigLocator getLocator();
    
    ConfigRadarMap getMap();
    
    ConfigSpeedLight getSpeedLight();
    
    ConfigAntennaTypeList getTypeAntennas();
}
