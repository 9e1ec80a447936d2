/*
 * Reference element whose idRef attribute JAXB resolves through XmlIDREF to the Frequency element
 * with that id. ConfigChannel and ConfigAntennaType read the frequency id and value through the
 * object that getFrequency returns.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigFrequencyRef {

    /**
     * Frequency element.
     */
    @XmlAttribute(name = "idRef")
    @XmlIDREF
    private ConfigFrequency frequency;

    /**
     * Returns reference to frequency element.
     *
     * @return frequency element.
     */
    public ConfigFrequency getFrequency() {
        return frequency;
    }
}
