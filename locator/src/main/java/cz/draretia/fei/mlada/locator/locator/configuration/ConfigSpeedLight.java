/*
 * Wraps the required value attribute of the SpeedLight element as a double, which getValue returns
 * unchanged.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigSpeedLight {
    @XmlAttribute(required = true)
    private double value;

    public double getValue() {
        return value;
    }
}
