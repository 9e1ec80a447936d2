package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 *
 * <p>
 * Represents "HorizontalSector" element in "AntennaType" element in Config.xml
 * file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigHorizontalSector extends ConfigSector {

}
