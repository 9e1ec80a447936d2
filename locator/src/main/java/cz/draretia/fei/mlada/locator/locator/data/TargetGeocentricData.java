/*
 * Immutable pair of a transponder message and the geocentric Cartesian position derived from it.
 * This is the first step in the chain that leads to TargetCartesianData and then
 * TargetSphericalData.
 */
package cz.draretia.fei.mlada.locator.locator.data;

import cz.draretia.fei.mlada.locator.coordinates.basic.GeocentricCartesian;
import cz.draretia.fei.mlada.locator.locator.reader.AdsbMessage;

public class TargetGeocentricData {

    private final AdsbMessage transponder;
    private final GeocentricCartesian geocentricCartesian;

    public TargetGeocentricData(AdsbMessage transponder, GeocentricCartesian geocentricCartesian) {
        this.transponder = transponder;
        this.geocentricCartesian = geocentricCartesian;
    }

    public AdsbMessage getTransponder() {
        return transponder;
    }

    public GeocentricCartesian getGeocentricCartesian() {
        return geocentricCartesian;
    }

    @Override
    public String toString() {
        // Shows only the geocentric position, not the message.
        return "LocatorMessageGeocentric{" + "geocentricCartesian=" + geocentricCartesian + '}';
    }
    
}
