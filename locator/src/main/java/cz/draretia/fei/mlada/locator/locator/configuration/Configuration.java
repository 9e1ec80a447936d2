/*
 * Root of the configuration XML, bound field by field by JAXB to the Configuration element, with
 * one child element per section. Each section is kept as its own mapped object and handed out
 * unchanged by a getter. Verbose is the only optional section, and both verbose methods treat its
 * absence as off.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Configuration")
@XmlRootElement(name = "Configuration")
public class Configuration {
    /**
     * When the Verbose element is absent this stays null, so isVerbose gives false and
     * getVerboseValue gives 0. When it is present, its hexadecimal text is parsed again on every
     * call.
     */
    @XmlElement(name = "Verbose", required = false)
    private ConfigVerbose verbose;
    @XmlElement(name = "Files", required = true)
    private ConfigFiles files;
    
    @XmlElement(name = "Servers", required = true)
    private ConfigServers servers;
    
    @XmlElement(name = "SpeedLight", required = true)
    private ConfigSpeedLight speedLight;
    
    @XmlElement(name = "Frequencies", required = true)
    private ConfigFrequencies frequencies;
    
    @XmlElement(name = "Positions", required = true)
    private ConfigPositions positions;
    
    @XmlElement(name = "Beams", required = true)
    private ConfigBeams beams;
    
    @XmlElement(name = "AntennaTypes", required = true)
    private ConfigAntennaTypeList antennaTypes;
    
    @XmlElement(name = "AntennaSystems", required = true)
    private ConfigAntennaSystems antennaSystemList;
    
    @XmlElement(name = "Locator", required = true)
    private ConfigLocator locator;
    
    @XmlElement(name = "RadarMap", required = true)
    private ConfigRadarMap map;
    
    /**
     * JAXB needs the no-argument constructor to create the root object before it fills the fields.
     */
    public Configuration() {}

    public boolean isVerbose() {
        return verbose != null;
    }
    
    public int getVerboseValue() {
        return verbose != null ? verbose.getValue() : 0;
    }

    public ConfigSpeedLight getSpeedLight() {
        return speedLight;
    }
    
    public ConfigFrequencies getFrequencies() {
        return frequencies;
    }
    
    public ConfigPositions getPositions() {
        return positions;
    }
    
    public ConfigAntennaTypeList getAntennaTypes() {
        return antennaTypes;
    }

    public ConfigAntennaSystems getAntennaSystemList() {
        return antennaSystemList;
    }
    
    public ConfigLocator getLocator() {
        return locator;
    }
    
    public ConfigRadarMap getMap() {
        return map;
    }
}
