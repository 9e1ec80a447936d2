package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 *
 * <p>
 * Represents direction of antenna system.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigDirection {

    /**
     * Primitive, so an absent horizontal attribute leaves 0.
     */
    @XmlAttribute(name = "horizontal", required = true)
    private double horizontal;

    /**
     * Read from the attribute named vertital; when absent the value stays 0.
     */
    @XmlAttribute(name = "vertital", required = false)
    private double vertical;

    /**
     * Returns horizontal direction of antenna system.
     *
     * @return horizontal direction of antenna system.
     */
    public double getHorizontal() {
        return horizontal;
    }

    /**
     * Returns vertical direction of antenna system.
     *
     * @return vertical direction of antenna system.
     */
    public double getVertical() {
        return vertical;
    }
}
