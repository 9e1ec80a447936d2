/*
 * Binds the min, max, skew, bias and window attributes of a Noise element to primitive doubles by
 * field access. Because the fields are primitives, any attribute missing from the XML reads back
 * as 0.0. The skew field is filled from the attribute named mskewin.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 *
 * <p>
 * Represents "Noise" element in Config.xml
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigNoise {

    @XmlAttribute(name = "min")
    private double min;

    @XmlAttribute(name = "max")
    private double max;

    @XmlAttribute(name = "mskewin")
    private double skew;

    @XmlAttribute(name = "bias")
    private double bias;

    @XmlAttribute(name = "window")
    private double window;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getSkew() {
        return skew;
    }

    public double getBias() {
        return bias;
    }

    public double getWindow() {
        return window;
    }
}
