/*
 * Package-private container that collects each Beam child element into a list. The list starts
 * empty, so getBeams returns an empty list when no Beam appears.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
class ConfigBeams {

    @XmlElement(name = "Beam")
    private List<ConfigBeam> beams = new ArrayList<>();

    public List<ConfigBeam> getBeams() {
        return beams;
    }
}
