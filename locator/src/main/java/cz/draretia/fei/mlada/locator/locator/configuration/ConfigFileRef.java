/*
 * Reference element whose idRef attribute JAXB resolves through XmlIDREF to the File element with
 * the matching id. getFile returns that ConfigFile object itself, or null when idRef is missing.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigFileRef {

    /**
     * File element.
     */
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigFile file;

    /**
     * Returns reference to file element.
     *
     * @return file element.
     */
    public ConfigFile getFile() {
        return file;
    }
}
