/*
 * Holds the Position elements in document order. getPosition looks one up by its zero-based index
 * and throws IndexOutOfBoundsException for an index outside the list.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigPositions {
    @XmlElement(name = "Position", required = true)
    private List<ConfigPosition> positions = new ArrayList<>();

    public ConfigPosition getPosition(int index) {
        return positions.get(index);
    }
}
