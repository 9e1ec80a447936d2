package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

/**
 *
 * <p>
 * Represents "Base" element in "BaseList" element in Config.xml file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigBase {

    /**
     * Name of base.
     */
    @XmlAttribute(name = "name")
    private String name;

    /**
     * Reference to first antenna.
     */
    @XmlAttribute(name = "antenna0")
    @XmlIDREF
    private ConfigAntenna antenna0;

    /**
     * Reference to second antenna.
     */
    @XmlAttribute(name = "antennaN")
    @XmlIDREF
    private ConfigAntenna antennaN;

    /**
     * Returns a name of base antenna elements.
     *
     * @return a name of base antenna elements.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns a reference from "Base" element to zero element "Antenna" element.
     *
     * @return a reference from "Base" element to zero element "Antenna" element.
     */
    public ConfigAntenna getAntenna0() {
        // Resolved through @XmlIDREF from the antenna0 attribute to the Antenna element with that
        // id; stays null when the attribute is absent.
        return antenna0;
    }

    /**
     * Returns a reference from "Base" element to n:th element "Antenna" element.
     *
     * @return a reference from "Base" element to n:th element "Antenna"
     */
    public ConfigAntenna getAntennaN() {
        // Resolved from the antennaN attribute in the same way as antenna0.
        return antennaN;
    }
}
