package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 *
 * <p>
 * Represents "Outage" element in "Jamming" element in Config.xml.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigOutage {

    /**
     * Value of outage.
     */
    @XmlAttribute(name = "value")
    private Double value;

    /**
     * Returns value of outage.
     *
     * @return value of outage.
     */
    public double getValue() {
        // Requires the value attribute; unboxing a null Double throws NullPointerException.
        return value;
    }
}
