/*
 * Describes one receiver by its name attribute, a reference to its antenna and optional jamming
 * settings, all filled in by JAXB.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigReceiver {
    @XmlAttribute(name = "name")
    private String name;
    
    @XmlElement(name = "Antenna")
    private ConfigAntennaRef antenna;
    
    /**
     * Stays null when the receiver has no Jamming element, and getJamming then returns null.
     */
    @XmlElement(name = "Jamming")
    private ConfigJamming jamming;

    public String getName() {
        return name;
    }

    public ConfigAntennaRef getAntenna() {
        return antenna;
    }

    public ConfigJamming getJamming() {
        return jamming;
    }    
}
