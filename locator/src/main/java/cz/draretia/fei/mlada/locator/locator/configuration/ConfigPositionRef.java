/*
 * Points at a position declared elsewhere in the same XML document. JAXB resolves the idRef
 * attribute to the ConfigPosition whose id matches, so getPosition returns that shared object.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigPositionRef {
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigPosition positionRef;

    public ConfigPosition getPosition() {
        return positionRef;
    }
}
