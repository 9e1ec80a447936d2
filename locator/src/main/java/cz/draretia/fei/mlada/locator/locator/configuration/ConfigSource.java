/*
 * Maps an input source element that holds either a FileRef or a ServerRef child. It reports which
 * kind was read and returns the referenced file or server configuration. getFile and getServer
 * each throw ConfigurationException unless getCommunicationType gives the matching kind, so
 * callers check the type first. The server child is named ServerRef here, not CommRef as in
 * ConfigOutput.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import cz.draretia.fei.mlada.locator.locator.enums.CommunicationType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigSource {
    @XmlElements({
        @XmlElement(name = "FileRef", type = ConfigFileRef.class),
        @XmlElement(name = "ServerRef", type = ConfigServerRef.class)
    })
    private Object reference;

    /**
     * A source with neither child leaves reference null and yields UNKNOWN, not an exception.
     */
    public CommunicationType getCommunicationType() {
        if (reference instanceof ConfigFileRef) {
            return CommunicationType.FILE;
        } else if (reference instanceof ConfigServerRef) {
            return CommunicationType.SERVER;
        } else {
            return CommunicationType.UNKNOWN;
        }
    }

    public ConfigFile getFile() {
        if (getCommunicationType() == CommunicationType.FILE) {
            return ((ConfigFileRef) reference).getFile();
        } else {
            throw new ConfigurationException();
        }
    }

    public ConfigServer getServer() {
        if (getCommunicationType() == CommunicationType.SERVER) {
            return ((ConfigServerRef) reference).getComm();
        } else {
            throw new ConfigurationException();
        }
    }
}
