package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Represents "Cartesian" element in "Position" element and "LocalPosition" element in "Antenna"
 * element: x, y and z in meters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigPositionCartesian {
    @XmlAttribute(name = "x", required = true)
    private double x;
    @XmlAttribute(name = "y", required = true)
    private double y;
    @XmlAttribute(name = "z", required = true)
    private double z;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
