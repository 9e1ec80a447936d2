/*
 * Package-private holder of a symmetric sector's width. ConfigSector splits the width in half on
 * either side of zero.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
class ConfigSymetricSector {
    @XmlAttribute(name = "width")
    private double width;

    public double getWidth() {
        return width;
    }    
}
