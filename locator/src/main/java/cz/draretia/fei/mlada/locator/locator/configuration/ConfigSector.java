/*
 * Describes a sector by an angle range and a distance range. The angle range is read either as a
 * symmetric width or as explicit start and end values. getStart and getEnd turn both forms into a
 * start angle and an end angle, and they throw ConfigurationException when no angle element was
 * read.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigSector {
    @XmlElements({
        @XmlElement(name = "Symetric", type = ConfigSymetricSector.class),
        @XmlElement(name = "Asymetric", type = ConfigAsymetricSector.class)
    })
    private Object angleRange;
    
    @XmlElement(name = "Range", required = true)
    private ConfigRange distanceRange;

    /**
     * A symmetric sector is centred on zero. A width of 60 gives a start of -30 here and an end of
     * 30 in getEnd.
     */
    public double getStart() {
        if(isAsymetric()) {
            ConfigAsymetricSector sector = (ConfigAsymetricSector) angleRange;
            return sector.getStart();
        } else if(isSymetric()) {
            ConfigSymetricSector sector = (ConfigSymetricSector) angleRange;
            return -sector.getWidth()/2;
        } else {
            throw new ConfigurationException();
        }
    }
    
    public double getEnd() {
        if(isAsymetric()) {
            ConfigAsymetricSector sector = (ConfigAsymetricSector) angleRange;
            return sector.getEnd();
        } else if(isSymetric()) {
            ConfigSymetricSector sector = (ConfigSymetricSector) angleRange;
            return sector.getWidth()/2;
        } else {
            throw new ConfigurationException();
        }
    }
    
    /**
     * Both distance limits come straight from the required Range element, with no change of units.
     */
    public double getMinRange() {
        return distanceRange.getMin();
    }
    
    public double getMaxRange() {
        return distanceRange.getMax();
    }

    public double getWidth() {
        throw new ConfigurationException();
    }
    
    private boolean isSymetric() {
        return angleRange instanceof ConfigSymetricSector;
    }

    private boolean isAsymetric() {
        return angleRange instanceof ConfigAsymetricSector;
    }

}
