/*
 * Carries a geodesic position that JAXB fills straight into private fields from three required XML
 * attributes. The getters return the raw values with no unit conversion, so latitude and longitude
 * stay in degrees.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Represents "Geodesic" element in "Position" element: latitude and longitude in degrees,
 * altitude in meters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigPositionGeodesic {
    /**
     * Field access type lets JAXB set these final-looking private fields without setters.
     */
    @XmlAttribute(name = "latitude", required = true)
    private double latitude;
    @XmlAttribute(name = "longitude", required = true)
    private double longitude;
    @XmlAttribute(name = "altitude", required = true)
    private double altitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }
}
