/*
 * Immutable holder for a transponder message together with its radar-relative Cartesian and
 * spherical positions. The spherical position is supplied separately, while the message and
 * Cartesian position can be taken from a TargetCartesianData. Its output is what OutputData
 * unpacks and what the beam test and phase calculation use.
 */
package cz.draretia.fei.mlada.locator.locator.data;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.locator.reader.AdsbMessage;

public class TargetSphericalData {

    private final AdsbMessage transponder;
    private final CartesianCoordinates radarCartesian;
    private final RadarSpherical radarSpherical;

    /**
     * Copies the message and radar Cartesian position from the Cartesian data; the geocentric
     * position is not kept.
     */
    public TargetSphericalData(TargetCartesianData locatorMessageCartesian, RadarSpherical radarSpherical) {
        this(locatorMessageCartesian.getTransponder(), locatorMessageCartesian.getRadarCartesian(), radarSpherical);
    }

    public TargetSphericalData(AdsbMessage transponder, CartesianCoordinates radarCartesian, RadarSpherical radarSpherical) {
        this.transponder = transponder;
        this.radarCartesian = radarCartesian;
        this.radarSpherical = radarSpherical;
    }

    public AdsbMessage getTransponder() {
        return transponder;
    }

    public CartesianCoordinates getRadarCartesian() {
        return radarCartesian;
    }

    public RadarSpherical getRadarSpherical() {
        return radarSpherical;
    }

    @Override
    public String toString() {
        // Shows only the spherical position.
        return "LocatorMessageSpherical{" + radarSpherical + '}';
    }

}
