/*
 * Reference element whose idRef attribute JAXB resolves through XmlIDREF to the ConfigBeam with
 * the matching id. getBeam returns that object, or null when idRef is absent.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

/**
 *
 * <p>
 * Represents type of reference to "Beam" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigBeamRef {

    /**
     * Beam element.
     */
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigBeam beam;

    public ConfigBeam getBeam() {
        return beam;
    }
}
