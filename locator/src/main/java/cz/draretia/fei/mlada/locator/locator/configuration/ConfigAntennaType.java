package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;

/**
 *
 * <p>
 * Represents "AntennaType" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntennaType {

    /**
     * Id of antenna type.
     */
    @XmlAttribute(required = true)
    @XmlID
    private String id;

    /**
     * Name of antenna.
     */
    @XmlElement(name = "Name", required = true)
    private String name;

    /**
     * Optional; stays null when FrequencyRef is absent.
     */
    @XmlElement(name = "FrequencyRef", required = false)
    private ConfigFrequencyRef frequencyRef;

    /**
     * Optional; stays null when BeamRef is absent.
     */
    @XmlElement(name = "BeamRef", required = false)
    private ConfigBeamRef beamRef;

    /**
     * Returns id of antenna type.
     *
     * @return id of antenna type.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns name of antenna.
     *
     * @return name of antenna.
     */
    public String getName() {
        return name;
    }

    /**
     * Requires a BeamRef child.
     */
    public ConfigBeam getBeam() {
        return beamRef.getBeam();
    }
    
    /**
     * Requires a FrequencyRef child that resolves to a Frequency element.
     */
    public String getFrequencyId() {
        return frequencyRef.getFrequency().getId();
    }

    /**
     * Boxes the primitive frequency value, which is NaN if its value attribute was not read.
     */
    public Double getFrequency() {
        return frequencyRef.getFrequency().getValue();
    }
}
