/*
 * Binds a Beam element by field access: an optional name, a required id, and horizontal and
 * vertical sector children. BeamRef idRef attributes point to that id, and ConfigBeamRef resolves
 * them to instances of this class. ConfigAntennaType and ConfigAntennaSystem reach the beam
 * through their getBeam methods.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;

/**
 *
 * <p>
 * Represents "Beam" element.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigBeam {

    /**
     * Optional attribute, so getName returns null when the element has no name.
     */
    @XmlAttribute(required = false)
    private String name;
    
    /**
     * Id of beam.
     */
    @XmlAttribute(required = true)
    @XmlID
    private String id;

    @XmlElement(name = "HorizontalSector", required = true)
    private ConfigHorizontalSector horizontalSector;

    @XmlElement(name = "VerticalSector", required = true)
    private ConfigVerticalSector verticalSector;

    /**
     * Returns id of beam.
     *
     * @return beam id.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ConfigHorizontalSector getHorizontalSector() {
        return horizontalSector;
    }

    public ConfigVerticalSector getVerticalSector() {
        return verticalSector;
    }

}
