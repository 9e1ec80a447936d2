package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 *
 * <p>
 * Represents "ConfigAsymmetricSector" element in "HorizontalSector"
 * element in "AntennaType" element in Config.xml file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
class ConfigAsymetricSector {

    /**
     * Primitive, so an absent start attribute leaves 0.
     */
    @XmlAttribute(name = "start")
    private double start;

    /**
     * Primitive, so an absent end attribute leaves 0.
     */
    @XmlAttribute(name = "end")
    private double end;

    /**
     * Returns a start angle of an assymetric sector.
     *
     * @return a start angle of an assymetric sector.
     */
    public double getStart() {
        return start;
    }

    /**
     * Returns an end angle of an assymetric sector.
     *
     * @return an end angle of an assymetric sector.
     */
    public double getEnd() {
        return end;
    }
}
