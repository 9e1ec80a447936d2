/*
 * Package-private link from an output or source element to a server declared elsewhere. JAXB
 * resolves the idRef attribute to the ConfigServer with the matching id.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

@XmlAccessorType(XmlAccessType.FIELD)
class ConfigServerRef {
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigServer comm;

    public ConfigServer getComm() {
        return comm;
    }
}
