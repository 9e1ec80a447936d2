/*
 * Reads the verbose level as text and parses it as hexadecimal, so a value of 1F gives 31.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigVerbose {
    @XmlAttribute(name = "value")
    private String value;

    public int getValue() {
        // A missing or non-hexadecimal value makes this throw NumberFormatException.
        return Integer.valueOf(value, 16);
    }
}
