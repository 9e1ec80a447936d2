/*
 * Holds one named position from the configuration, read as either geodesic or Cartesian
 * coordinates, and converts it into the coordinate classes used elsewhere. The id attribute makes
 * the position a target for idRef links such as the one in ConfigPositionRef. getType decides the
 * kind from the runtime class of the stored element. Both conversion methods call it first, so a
 * position with no coordinate element throws ConfigurationException from getType itself.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.locator.enums.PositionType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;

@XmlAccessorType(XmlAccessType.FIELD)
public class ConfigPosition {
    @XmlAttribute(name = "id")
    @XmlID
    private String id;

    @XmlElements({
        @XmlElement(name = "Geodesic", type = ConfigPositionGeodesic.class),
        @XmlElement(name = "Cartesian", type = ConfigPositionCartesian.class)})
    private Object position;
    
    public String getId() {
        return id;
    }

    public Object getPosition() {
        return position;
    }

    public PositionType getType() throws ConfigurationException {
        if (position instanceof ConfigPositionGeodesic) {
            return PositionType.GEODESIC;
        } else if (position instanceof ConfigPositionCartesian) {
            return PositionType.CARTESIAN;
        } else {
            throw new ConfigurationException();
        }
    }

    public GeodesicCoordinates getGeodesicCoordinates() {
        if (getType() == PositionType.GEODESIC) {
            ConfigPositionGeodesic geo = (ConfigPositionGeodesic) position;
            // Latitude and longitude from the file are taken as degrees, passed with AngleUnit.DEG
            // together with the altitude.
            return new GeodesicCoordinates(geo.getLatitude(), geo.getLongitude(),
                    geo.getAltitude(), AngleUnit.DEG);
        } else {
            throw new ConfigurationException("Nejsou zemepisne souradnice.");
        }
    }

    public CartesianCoordinates getCartesianCoordinates() throws ConfigurationException {
        if (getType() == PositionType.CARTESIAN) {
            ConfigPositionCartesian cartesian = (ConfigPositionCartesian) position;
            return new CartesianCoordinates(cartesian.getX(), cartesian.getY(), cartesian.getZ());
        } else {
            throw new ConfigurationException();
        }
    }

}
