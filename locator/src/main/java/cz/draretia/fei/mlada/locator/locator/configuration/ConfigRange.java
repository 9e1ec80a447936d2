/*
 * Reads the min and max attributes of the distance range used by ConfigSector. A missing attribute
 * leaves 0.0, and min is not checked against max.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigRange {
    @XmlAttribute(name = "min")
    private double min;
    @XmlAttribute(name = "max")
    private double max;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

}
