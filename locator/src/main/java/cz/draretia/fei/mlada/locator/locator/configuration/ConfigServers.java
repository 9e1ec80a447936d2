/*
 * Collects the Server elements in document order. getServers returns the backing list itself, so
 * changes made through it change this configuration.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigServers {
    @XmlElement(name = "Server")
    private List<ConfigServer> servers = new ArrayList<>();

    public List<ConfigServer> getServers() {
        return servers;
    }

}
