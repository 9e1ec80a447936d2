/*
 * Turns one channel of the parsed configuration into the objects the controller works with: the
 * antenna system with its beams, the list of measuring bases and the wavelength. All conversion
 * happens in the constructor. It picks the channel by orientation index, checks its type, then
 * derives the wavelength, the antenna system and the bases in that order. The getters here only
 * read this state or forward to the channel's output settings.
 */
package cz.draretia.fei.mlada.locator.locator.controller;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.locator.antenna.Antenna;
import cz.draretia.fei.mlada.locator.locator.antenna.AntennaSystem;
import cz.draretia.fei.mlada.locator.locator.antenna.Beam;
import cz.draretia.fei.mlada.locator.locator.antenna.Direction2D;
import cz.draretia.fei.mlada.locator.locator.antenna.HorizontalSector;
import cz.draretia.fei.mlada.locator.locator.antenna.Range;
import cz.draretia.fei.mlada.locator.locator.antenna.VerticalSector;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigAntenna;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigAntennaSystem;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigAntennaType;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigChannel;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigDirection;
import cz.draretia.fei.mlada.locator.locator.configuration.Configuration;
import cz.draretia.fei.mlada.locator.locator.enums.CommunicationType;
import cz.draretia.fei.mlada.locator.locator.enums.Orientation;
import cz.draretia.fei.mlada.locator.locator.enums.PositionType;
import cz.draretia.fei.mlada.locator.locator.signal.Base;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class LocatorChannelData {

    /**
     * Raw configuration of the selected channel, kept because the output getters read file and
     * server settings from it on each call.
     */
    ConfigChannel channel;
    private final Orientation orientation;
    /**
     * Wavelength: the configured speed of light divided by the channel frequency; the phase
     * calculation uses it for every base.
     */
    private double lambda;
    private AntennaSystem antennaSystem;
    private List<Base> bases;

    public LocatorChannelData(Configuration config, Orientation orientation) {

        // The orientation's index selects the channel. The check below makes sure that channel
        // really has the requested orientation; otherwise a LocatorControllerException stops
        // construction.
        channel = config.getLocator().getChannel(orientation.getIndex());
        if (orientation != channel.getType()) {
            throw new LocatorControllerException();
        }
        this.orientation = channel.getType();
        // Example: speed of light 3.0e8 and frequency 1.0e9 give lambda 0.3, in the length unit of
        // the configured speed.
        lambda =
            config.getSpeedLight().getValue() / channel.getFrequency().getValue();

        antennaSystem = convertAntennas(channel);

        bases = convertBase(channel);
    }

    public CommunicationType getTypeOutput() {
        return channel.getOutput().getType();
    }

    public String getFile() {
        return channel.getOutput().getFile().getName();
    }

    public String getServerIp() {
        return channel.getOutput().getCommunication().getIp();
    }

    public int getServerPortIp() {
        return channel.getOutput().getCommunication().getPort();
    }

    /**
     * The geodesic position comes from the antenna system, so it is the value convertAntennas read
     * from the configuration.
     */
    public GeodesicCoordinates getPosition() {
        return antennaSystem.getPosition();
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public AntennaSystem getAntennaSystem() {
        return antennaSystem;
    }

    /**
     * Returns the system beam already rotated by the configured direction, not any of the
     * per-antenna beams.
     */
    public Beam getBeam() {
        return antennaSystem.getBeam();
    }

    /**
     * Returns a fresh stream on each call, since a Stream can be traversed only once and the
     * controller walks the bases for every message.
     */
    public Stream<Base> getBases() {
        return bases.stream();
    }

    public double getLambda() {
        return lambda;
    }

    /**
     * Builds the antenna array, the system position and the system beam from the configuration.
     * Sector angles are read in degrees through Angle.fromDegrees, and each sector's min and max
     * range is taken as configured.
     */
    private static AntennaSystem convertAntennas(ConfigChannel channel) {

        ConfigAntennaSystem cfgAntennaSystem = channel.getAntennaSystem();

        // One Antenna per configured antenna, so the array index matches the index in the
        // configuration list.
        Antenna[] antennaArray = new Antenna[cfgAntennaSystem.getAntennas().size()];

        for (int i = 0; i < antennaArray.length; i++) {
            ConfigAntenna cfgAntenna = cfgAntennaSystem.getAntennas().get(i);

            ConfigAntennaType antennaType = cfgAntenna.getAntennaType();
            // Each antenna gets its own beam, built from the horizontal and vertical sector
            // settings of its antenna type.
            Beam beam = new Beam(
                new HorizontalSector(
                    Angle.fromDegrees(antennaType.getBeam().getHorizontalSector().getStart()),
                    Angle.fromDegrees(antennaType.getBeam().getHorizontalSector().getEnd()),
                    new Range(
                        antennaType.getBeam().getHorizontalSector().getMinRange(),
                        antennaType.getBeam().getHorizontalSector().getMaxRange())),
                new VerticalSector(
                    Angle.fromDegrees(antennaType.getBeam().getVerticalSector().getStart()),
                    Angle.fromDegrees(antennaType.getBeam().getVerticalSector().getEnd()),
                    new Range(
                        antennaType.getBeam().getVerticalSector().getMinRange(),
                        antennaType.getBeam().getVerticalSector().getMaxRange()))
            );
            // Antenna positions are plain Cartesian x, y, z values, unlike the geodesic system
            // position.
            antennaArray[i]
                = new Antenna(
                    new CartesianCoordinates(
                        cfgAntenna.getPosition().getX(),
                        cfgAntenna.getPosition().getY(),
                        cfgAntenna.getPosition().getZ()),
                    beam);
        }
        // The position type is checked only after all antennas are converted, so antenna entries
        // are processed before a non-geodesic system position is rejected.
        if (cfgAntennaSystem.getPosition().getType() != PositionType.GEODESIC) {
            throw new LocatorControllerException("Souradnice antenniho systemu musi byt v zemepisnych.");
        }

        GeodesicCoordinates position = cfgAntennaSystem.getPosition().getGeodesicCoordinates();

        Beam beam
            = new Beam(
                new HorizontalSector(
                    Angle.fromDegrees(cfgAntennaSystem.getBeam().getHorizontalSector().getStart()),
                    Angle.fromDegrees(cfgAntennaSystem.getBeam().getHorizontalSector().getEnd()),
                    new Range(
                        cfgAntennaSystem.getBeam().getHorizontalSector().getMinRange(),
                        cfgAntennaSystem.getBeam().getHorizontalSector().getMaxRange())),
                new VerticalSector(
                    Angle.fromDegrees(cfgAntennaSystem.getBeam().getVerticalSector().getStart()),
                    Angle.fromDegrees(cfgAntennaSystem.getBeam().getVerticalSector().getEnd()),
                    new Range(
                        cfgAntennaSystem.getBeam().getVerticalSector().getMinRange(),
                        cfgAntennaSystem.getBeam().getVerticalSector().getMaxRange()))
            );
        // The direction holds the horizontal and vertical pointing angles, given in degrees.
        ConfigDirection cfgDirection = channel.getDirection();
        Direction2D direction
            = new Direction2D(
                Angle.fromDegrees(cfgDirection.getHorizontal()),
                Angle.fromDegrees(cfgDirection.getVertical()));

        // The system beam is rotated into the pointing direction before it is stored; the
        // direction itself is stored as well.
        beam = beam.rotation(direction);
        return new AntennaSystem(position, antennaArray, beam, direction);
    }

    /**
     * True when the configured antenna-system type string equals the key word of this channel's
     * orientation.
     */
    private boolean controlTypeOfAntennaSystem(ConfigAntennaSystem antennaSystem) {
        return antennaSystem.getType().equals(orientation.getKeyWord());
    }

    /**
     * Each configured base becomes a Base of two antennas, antenna0 and antennaN, built from
     * positions only and carrying no beam. An empty base list gives an empty list, and so no
     * phases per message.
     */
    private List<Base> convertBase(ConfigChannel channel) {

        List<Base> bases = new ArrayList<>();

        channel.getBaseList()
            .stream()
            .forEach(b -> {
                ConfigAntenna cfgAntenna0 = b.getAntenna0();
                ConfigAntenna cfgAntennaN = b.getAntennaN();
                bases.add(
                    new Base(
                        new Antenna(
                            new CartesianCoordinates(
                                cfgAntenna0.getPosition().getX(),
                                cfgAntenna0.getPosition().getY(),
                                cfgAntenna0.getPosition().getZ())),
                        new Antenna(
                            new CartesianCoordinates(
                                cfgAntennaN.getPosition().getX(),
                                cfgAntennaN.getPosition().getY(),
                                cfgAntennaN.getPosition().getZ()))));
            });

        return bases;
    }

}
