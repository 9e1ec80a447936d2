/*
 * Converts a geodesic target into coordinates relative to one channel's antenna system and prints
 * them. The channel data supplies the antenna-system position and beam once, in the constructor.
 * After that, execute can be called for any number of targets; each call only prints and returns
 * nothing.
 */
package cz.draretia.fei.mlada.locator.locator.controller;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.coordinates.basic.Transformation;
import cz.draretia.fei.mlada.locator.locator.antenna.Beam;

public class ChannelExecutor {

    private GeodesicCoordinates position;
    private final LocatorChannelData channel;
    private final Beam beam;

    public ChannelExecutor(LocatorChannelData channel) {
        this.channel = channel;
        position = channel.getPosition();
        beam = channel.getAntennaSystem().getBeam();
    }

    public GeodesicCoordinates getLocatorPosition() {
        return position;
    }

    public void execute(GeodesicCoordinates target) {
        // The target is first made geocentric and then expressed in the radar Cartesian frame
        // centred on the antenna-system position.
        CartesianCoordinates targetCartesian = Transformation.geodesicToGeocentric(target).toRadarCartesian(channel.getPosition());
        System.out.println("Target " + targetCartesian);
        RadarSpherical targetSpherical = targetCartesian.toSpherical();
        System.out.println("Target " + targetSpherical.toStringDeg());

    }

}
