/*
 * Groups the Noise, Outage and Jump children of a Jamming element, each bound to its own config
 * class by field access. A child missing from the XML leaves its getter returning null, so callers
 * must check before reading values.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 *
 * <p>
 * Represents "Jamming" element in "Source" elemetn in Config.xml file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigJamming {

    @XmlElement(name = "Noise")
    private ConfigNoise noise;

    @XmlElement(name = "Outage")
    private ConfigOutage outage;

    @XmlElement(name = "Jump")
    private ConfigJump jump;

    public ConfigNoise getNoise() {
        return noise;
    }

    public ConfigOutage getOutage() {
        return outage;
    }

    public ConfigJump getJump() {
        return jump;
    }
}
