/*
 * Maps an output element that holds either a FileRef or a CommRef child into a single field. It
 * then reports which kind was read and hands out the referenced file or server configuration.
 * Callers should check getType before calling getFile or getCommunication, because each of those
 * throws ConfigurationException for the other kind.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import cz.draretia.fei.mlada.locator.locator.enums.CommunicationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigOutput {
    /**
     * JAXB sets this field from whichever of the two child elements it reads. With neither present
     * it stays null, and getType gives UNKNOWN.
     */
    @XmlElements({@XmlElement(name = "FileRef", type = ConfigFileRef.class),
        @XmlElement(name = "CommRef", type = ConfigServerRef.class)})
    private Object reference;

    public CommunicationType getType() {
        if (reference instanceof ConfigFileRef) {
            return CommunicationType.FILE;
        } else if (reference instanceof ConfigServerRef) {
            return CommunicationType.SERVER;
        } else {
            return CommunicationType.UNKNOWN;
        }
    }

    public ConfigFile getFile() {
        if (getType() == CommunicationType.FILE) {
            return ((ConfigFileRef) reference).getFile();
        } else {
            throw new ConfigurationException();
        }
    }

    public ConfigServer getCommunication() {
        if (getType() == CommunicationType.SERVER) {
            return ((ConfigServerRef) reference).getComm();
        } else {
            throw new ConfigurationException();
        }
    }
}
