/*
 * Pairs a transponder message with its geocentric position and its Cartesian position relative to
 * the radar. The message and geocentric position come from a TargetGeocentricData, so only the
 * radar Cartesian value is supplied separately. toString shows only the radar Cartesian position.
 */
package cz.draretia.fei.mlada.locator.locator.data;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeocentricCartesian;
import cz.draretia.fei.mlada.locator.locator.reader.AdsbMessage;

public class TargetCartesianData {

    private final AdsbMessage transponder;
    private final GeocentricCartesian geocentric;
    private final CartesianCoordinates radarCartesian;

    /**
     * The message and the geocentric position are taken from the same geocentric data object, so
     * they always belong together.
     */
    public TargetCartesianData(TargetGeocentricData geocentric, CartesianCoordinates radarCartesian) {
        this.transponder = geocentric.getTransponder();
        this.geocentric = geocentric.getGeocentricCartesian();
        this.radarCartesian = radarCartesian;
    }

    public AdsbMessage getTransponder() {
        return transponder;
    }

    public CartesianCoordinates getRadarCartesian() {
        return radarCartesian;
    }

    public GeocentricCartesian getGeocentric() {
        return geocentric;
    }

    @Override
    public String toString() {
        return "LocatorMessageCartesian{" + radarCartesian + '}';
    }
    
}
