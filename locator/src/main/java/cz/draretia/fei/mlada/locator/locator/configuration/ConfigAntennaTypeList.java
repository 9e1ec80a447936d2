package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 *
 * <p>
 * Represents list of "AntennaType" elements of Config.xml file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigAntennaTypeList {

    /**
     * Has no initial value, so it stays null when no AntennaType element is present.
     */
    @XmlElement(name = "AntennaType")
    private List<ConfigAntennaType> antennaTypes;

    /**
     * Returns antenna type at position.
     *
     * @param index of antenna type.
     * @return antenna type at position.
     */
    public ConfigAntennaType getTypeAntenna(int index) {
        // Index is zero-based; an index outside the list throws IndexOutOfBoundsException.
        return antennaTypes.get(index);
    }

    /**
     * Returns list of antenna types.
     *
     * @return list of antenna types.
     */
    public List<ConfigAntennaType> getAntennaTypes() {
        return antennaTypes;
    }

    /**
     * Returns number of antenna types.
     *
     * @return number of antenna types.
     */
    public int size() {
        // Throws NullPointerException when the list was never filled.
        return antennaTypes.size();
    }
}
