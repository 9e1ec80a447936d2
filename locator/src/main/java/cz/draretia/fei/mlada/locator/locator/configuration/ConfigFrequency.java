package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;

/**
 * Frequency entry referenced by FrequencyRef elements through its id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigFrequency {

    @XmlAttribute(required = true)
    @XmlID
    private String id;

    /**
     * NaN marks a value that was never read, since required is only enforced under schema
     * validation.
     */
    @XmlAttribute(required = true)
    private double value = Double.NaN;

    /**
     * Returns id of frequency.
     *
     * @return id of frequency.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns value of frequency.
     *
     * @return value of frequency.
     */
    public double getValue() {
        return value;
    }
}
