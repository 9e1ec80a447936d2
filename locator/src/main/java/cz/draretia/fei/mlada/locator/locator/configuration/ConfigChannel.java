package cz.draretia.fei.mlada.locator.locator.configuration;

import cz.draretia.fei.mlada.locator.locator.enums.Orientation;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 *
 * <p>
 * Represents "Channel" element in "Locator" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigChannel {

    /**
     * Name of channel.
     */
    @XmlAttribute(name = "name")
    private String name;

    /**
     * Type of channel (horizontal or vertical)
     */
    @XmlAttribute(name = "type")
    private String type;

    /**
     * Marked required, but JAXB only enforces this under schema validation; otherwise it may be
     * null.
     */
    @XmlElement(name = "Output", required = true)
    private ConfigOutput output;

    @XmlElement(name = "FrequencyRef", required = true)
    private ConfigFrequencyRef frequencyRef;

    /**
     * Receiver elements repeat directly inside Channel, with no wrapper element.
     */
    @XmlElement(name = "Receiver", required = true)
    private List<ConfigReceiver> receiverList;

    /**
     * Reference to antenna system.
     */
    @XmlElement(name = "AntennaSystemRef", required = true)
    private ConfigAntennaSystemRef antennaSystem;

    @XmlElement(name = "Direction", required = true)
    private ConfigDirection direction;

    /**
     * Base elements sit inside a BaseList wrapper; without the wrapper the list stays null.
     */
    @XmlElementWrapper(name = "BaseList")
    @XmlElement(name = "Base", required = true)
    private List<ConfigBase> baseList;

    /**
     * @return the name of channel.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns type of channel.
     *
     * @return type of channel.
     */
    public Orientation getType() {
        // Matching is exact and case-sensitive; an absent type attribute throws
        // NullPointerException, any other value throws ConfigurationException.
        if (type.equals("horizontal")) {
            return Orientation.HORIZONTAL;
        } else if (type.equals("vertical")) {
            return Orientation.VERTICAL;
        } else {
            throw new ConfigurationException();
        }
    }

    public ConfigOutput getOutput() {
        return output;
    }

    /**
     * Follows the FrequencyRef child to the referenced Frequency element.
     */
    public ConfigFrequency getFrequency() {
        return frequencyRef.getFrequency();
    }

    public List<ConfigReceiver> getReceiverList() {
        return receiverList;
    }

    /**
     * Returns referenced antenna system.
     *
     * @return antenna system.
     */
    public ConfigAntennaSystem getAntennaSystem() {
        // Follows the AntennaSystemRef child to the referenced AntennaSystem element.
        return antennaSystem.getAntennaSystem();
    }

    public ConfigDirection getDirection() {
        return direction;
    }

    /**
     * Returns list of bases.
     *
     * @return list of bases.
     */
    public List<ConfigBase> getBaseList() {
        return baseList;
    }
}
