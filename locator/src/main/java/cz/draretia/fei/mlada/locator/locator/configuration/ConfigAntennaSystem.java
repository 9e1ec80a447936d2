package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;

/**
 *
 * <p>
 * Represents "AntennaSystem" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntennaSystem {

    /**
     * Id of antenna system.
     */
    @XmlAttribute(required = true)
    @XmlID
    private String id;

    /**
     * Type of antenna system.
     */
    @XmlAttribute(required = true)
    private String type;

    /**
     * Global position.
     */
    @XmlElement(name = "PositionRef", required = true)
    private ConfigPositionRef position;

    /**
     * List of antenna in antenna system
     */
    @XmlElement(name = "Antenna", required = true)
    private List<ConfigAntenna> antennas = new ArrayList<>();

    /**
     * Optional, so this field stays null when BeamRef is absent.
     */
    @XmlElement(name = "BeamRef", required = false)
    private ConfigBeamRef beamRef;

    /**
     * Returns type of antenna system.
     *
     * @return type of antenna system.
     */
    public String getType() {
        return type;
    }

    /**
     * Returns list of antennas.
     *
     * @return list of antennas.
     */
    public List<ConfigAntenna> getAntennas() {
        return antennas;
    }

    /**
     * Returns id of antenna system.
     *
     * @return antenna system id.
     */
    public String getId() {
        return id;
    }

    /**
     * Follows the required PositionRef to the referenced position element.
     */
    public ConfigPosition getPosition() {
        return position.getPosition();
    }

    /**
     * Requires a BeamRef child, since the reference is followed without a null check.
     */
    public ConfigBeam getBeam() {
        return beamRef.getBeam();
    }
}
