/*
 * Collects every File child element into a list that starts empty. getFiles therefore returns an
 * empty list, not null, when no File element appears.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigFiles {

    @XmlElement(name = "File")
    private List<ConfigFile> files = new ArrayList<>();

    public List<ConfigFile> getFiles() {
        return files;
    }
}
