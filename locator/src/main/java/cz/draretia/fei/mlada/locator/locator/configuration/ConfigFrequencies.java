/*
 * Collects the Frequency child elements that FrequencyRef idRef attributes point to. The list
 * starts empty, so getFrequencies gives an empty list when none appear. setFrequencies stores the
 * caller's list itself rather than a copy.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigFrequencies {

    @XmlElement(name = "Frequency")
    private List<ConfigFrequency> frequencies = new ArrayList<>();

    /**
     * Returns list of frequency elements.
     *
     * @return frequency elements.
     */
    public List<ConfigFrequency> getFrequencies() {
        return frequencies;
    }

    public void setFrequencies(List<ConfigFrequency> frequencies) {
        this.frequencies = frequencies;
    }

}
