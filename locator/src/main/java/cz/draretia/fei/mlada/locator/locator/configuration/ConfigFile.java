package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;

/**
 * File entry whose id can be referenced from FileRef elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigFile {

    @XmlAttribute(required = true)
    @XmlID
    private String id;

    @XmlAttribute(required = true)
    private String name;

    /**
     * Returns id of file.
     *
     * @return id of file.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns name of file.
     *
     * @return name of file.
     */
    public String getName() {
        return name;
    }
}
