/*
 * Holds one result for a single target: the channel, the transponder message, its radar Cartesian
 * and spherical positions, the computed phases and an amplitude. The constructors chain into the
 * six-argument one, and the fields never change after construction. The channel has no getter and
 * appears only in toString.
 */
package cz.draretia.fei.mlada.locator.locator.data;

import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.locator.enums.Orientation;
import cz.draretia.fei.mlada.locator.locator.reader.AdsbMessage;
import cz.draretia.fei.mlada.locator.locator.signal.Amplitude;
import cz.draretia.fei.mlada.locator.locator.signal.Phases;

public class OutputData {

    private final Orientation channel;
    private final AdsbMessage transponder;
    private final CartesianCoordinates radarCartesian;
    private final RadarSpherical radarSpherical;
    private final Phases phases;
    private final Amplitude amplitude;

    /**
     * Used when no amplitude is measured; the amplitude is set to Amplitude.NaN.
     */
    public OutputData(Orientation channel, TargetSphericalData locatorSpherical, Phases phases) {
        this(channel, locatorSpherical, phases, Amplitude.NaN);
    }

    /**
     * Takes the transponder message and both radar positions from the spherical data, so they
     * match the position the phases were computed for.
     */
    public OutputData(Orientation channel, TargetSphericalData locatorSpherical, Phases phases, Amplitude amplitude) {
        this(channel, locatorSpherical.getTransponder(), locatorSpherical.getRadarCartesian(), locatorSpherical.getRadarSpherical(), phases, amplitude);
    }

    public OutputData(Orientation channel, AdsbMessage transponder, CartesianCoordinates radarCartesian, RadarSpherical radarSpherical, Phases phases, Amplitude amplitude) {
        this.channel = channel;
        this.transponder = transponder;
        this.radarCartesian = radarCartesian;
        this.radarSpherical = radarSpherical;
        this.phases = phases;
        this.amplitude = amplitude;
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

    public Phases getPhases() {
        return phases;
    }

    public Amplitude getAmplitude() {
        return amplitude;
    }

    @Override
    public String toString() {
        // Puts each field on its own line for logging.
        return "OutputData{" + "channel=" + channel + ",\n transponder=" + transponder + ",\n radarCartesian=" + radarCartesian + ",\n radarSpherical=" + radarSpherical + ",\n, phases=" + phases + ",\n amplitude=" + amplitude + '}';
    }

}
