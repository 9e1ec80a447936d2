/*
 * Carries the radar map settings from the RadarMap element: range, tick unit, minimum width and
 * minimum height, each a required attribute. Every value has a plain getter and setter, so a value
 * changed on the loaded object is written out by ConfigurationController.save.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigRadarMap {
    @XmlAttribute(required = true)
    private double range;
    @XmlAttribute(required = true)
    private double tickUnit;
    @XmlAttribute(required = true)
    private double minWidth;
    /**
     * The attribute name is taken from the field name, so the XML must spell it minHeigth as well.
     */
    @XmlAttribute(required = true)
    private double minHeigth;

    public double getRange() {
        return range;
    }

    public void setRange(double range) {
        this.range = range;
    }

    public double getTickUnit() {
        return tickUnit;
    }

    public void setTickUnit(double tickUnit) {
        this.tickUnit = tickUnit;
    }

    public double getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(double minWidth) {
        this.minWidth = minWidth;
    }

    public double getMinHeigth() {
        return minHeigth;
    }

    public void setMinHeigth(double minHeigth) {
        this.minHeigth = minHeigth;
    }

}
