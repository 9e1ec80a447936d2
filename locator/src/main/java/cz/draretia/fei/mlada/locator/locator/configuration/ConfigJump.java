package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 *
 * <p>
 * Represents "Jump" element in "Jamming" element in Config.xml file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigJump {

    /**
     * Max value of jump.
     */
    @XmlAttribute(name = "max")
    private Double max;

    /**
     * Frequency of jump.
     */
    @XmlAttribute(name = "frequency")
    private Double frequency;

    /**
     * Returns max value of jump.
     *
     * @return max value of jump.
     */
    public Double getMax() {
        // Boxed, so null when the max attribute is absent.
        return max;
    }

    /**
     * Returns frequency of jump.
     *
     * @return frequency of jump.
     */
    public Double getFrequency() {
        // Boxed, so null when the frequency attribute is absent.
        return frequency;
    }
}
