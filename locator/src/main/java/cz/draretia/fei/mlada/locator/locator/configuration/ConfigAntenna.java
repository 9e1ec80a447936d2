package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;

/**
 *
 * <p>
 * Represents "Antenna" element in "AntennaSystem" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntenna {

    /**
     * Id of antenna.
     */
    @XmlAttribute(required = true)
    @XmlID
    private String id;

    /**
     * Holds the AntennaTypeRef child, whose idRef attribute names the AntennaType element.
     */
    @XmlElement(name = "AntennaTypeRef")
    private ConfigAntennaTypeRef antennaType;

    /**
     * A primitive-free object; stays null when the LocalPosition element is absent.
     */
    @XmlElement(name = "LocalPosition")
    private ConfigPositionCartesian localPosition;

    /**
     * Returns id of antenna.
     *
     * @return antenna id.
     */
    public String getId() {
        return id;
    }

    public ConfigAntennaTypeRef getAntennaTypeRef() {
        return antennaType;
    }

    /**
     * Requires an AntennaTypeRef child; the reference is followed without a null check.
     */
    public ConfigAntennaType getAntennaType() {
        return antennaType.getAntennaType();
    }

    /**
     * Position relative to the owning antenna system, as read from LocalPosition.
     */
    public ConfigPositionCartesian getPosition() {
        return localPosition;
    }

    /**
     *
     * <p>
     * Represents "AntennaTypeRef" element in "Antenna" element.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ConfigAntennaTypeRef {

        @XmlAttribute(name = "idRef")
        @XmlIDREF
        private ConfigAntennaType antennaType;

        /**
         * Returns referenced antenna type.
         *
         * @return antenna type.
         */
        public ConfigAntennaType getAntennaType() {
            return antennaType;
        }
    }
}
