/*
 * Reads a vertical sector with the same angle forms and distance range as ConfigSector.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigVerticalSector extends ConfigSector { }
