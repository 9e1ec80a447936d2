package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;

/**
 * Server entry (ip and port) whose id can be referenced from ServerRef and CommRef elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigServer {

    @XmlAttribute(required = true)
    @XmlID
    private String id;

    @XmlAttribute(required = true)
    private String ip;

    @XmlAttribute(required = true)
    private int port;

    /**
     * Returns ip address of server.
     *
     * @return ip address.
     */
    public String getIp() {
        return ip;
    }

    /**
     * Returns port of server.
     *
     * @return port.
     */
    public int getPort() {
        return port;
    }
}
