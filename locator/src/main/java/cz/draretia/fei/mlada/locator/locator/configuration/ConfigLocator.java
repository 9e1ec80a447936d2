package cz.draretia.fei.mlada.locator.locator.configuration;

import cz.draretia.fei.mlada.locator.locator.enums.LocatorType;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 *
 * <p>
 * Represents "Locator" element in Config.xml file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigLocator {

    /**
     * Type of locate method.
     */
    @XmlAttribute(name = "type", required = true)
    private LocatorType type;

    /**
     * Locator position.
     */
    @XmlElement(name = "PositionRef", required = true)
    private ConfigPositionRef positionRef;

    /**
     * Source informations about simulation.
     */
    @XmlElement(name = "Source", required = true)
    private ConfigSource source;

    /**
     * List of locator's channels.
     */
    @XmlElement(name = "Channel", required = true)
    private List<ConfigChannel> channels;

    /**
     * Returns type of locator.
     *
     * @return type of locator.
     */
    public LocatorType getLocatorType() {
        // JAXB maps the type attribute text onto a LocatorType constant.
        return type;
    }

    /**
     * Follows the required PositionRef child to the referenced position element.
     */
    public ConfigPosition getPosition() {
        return positionRef.getPosition();
    }

    public ConfigSource getSource() {
        return source;
    }

    /**
     * Index is zero-based; an index outside the list throws IndexOutOfBoundsException.
     */
    public ConfigChannel getChannel(int index) {
        return channels.get(index);
    }

    /**
     * Returns list of channels
     *
     * @return list of channels
     */
    public List<ConfigChannel> getChannels() {
        return this.channels;
    }

    /**
     * Returns size of channels.
     *
     * @return size of channels.
     */
    public int size() {
        // Throws NullPointerException when no Channel element was read.
        return channels.size();
    }

}
