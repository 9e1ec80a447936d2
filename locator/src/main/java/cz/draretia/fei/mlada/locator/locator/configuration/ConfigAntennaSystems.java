package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 *
 * <p>
 * Represents "Antennas" element in Config.xml
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntennaSystems {

    /**
     * Element "AntennaSystem"
     */
    @XmlElement(name = "AntennaSystem")
    private List<ConfigAntennaSystem> antennaSystems;

    /**
     * Returns list of antenna systems.
     *
     * @return list of antenna systems.
     */
    public List<ConfigAntennaSystem> getAntennaSystemList() {
        // Has no initial value, so it stays null when the document holds no AntennaSystem element.
        return antennaSystems;
    }

    public ConfigAntennaSystem getAntennaSystem(int index) {
        // Index is zero-based; an index outside the list throws IndexOutOfBoundsException.
        return antennaSystems.get(index);
    }
}
