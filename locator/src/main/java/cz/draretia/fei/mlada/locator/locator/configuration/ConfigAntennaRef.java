package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

/**
 *
 * <p>
 * Represents type of reference to "Antenna" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntennaRef {

    /**
     * Antenna element.
     */
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigAntenna antenna;

    /**
     * Returns antenna element.
     *
     * @return antenna element.
     */
    public ConfigAntenna getAntenna() {
        // Resolved from idRef to the Antenna element with the matching id attribute.
        return antenna;
    }
}
