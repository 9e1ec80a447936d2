/*
 * Reference element whose idRef attribute JAXB resolves through XmlIDREF to the AntennaSystem
 * element with the matching XmlID. Callers therefore get the linked ConfigAntennaSystem object,
 * not the id string, or null when idRef is absent.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

/**
 *
 * <p>
 * Represents type of reference to "AntennaSystem" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntennaSystemRef {

    /**
     * Antenna system element.
     */
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigAntennaSystem antennaSystem;

    public ConfigAntennaSystem getAntennaSystem() {
        return antennaSystem;
    }
}
