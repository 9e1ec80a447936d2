/*
 * Runs a background loop that takes each reader message, turns its transponder position from
 * geodesic into geocentric, then into Cartesian coordinates relative to the radar position, and
 * then into spherical coordinates. Cartesian listeners see every target, while output listeners
 * get horizontal phase differences only for targets inside the horizontal beam. The loop thread
 * reads the shared fields running, iterator, position, horizontalAntennas, frequency and
 * horizontalBeam, so these must be set before it runs. pause ends the loop by clearing running and
 * waiting for the thread, and stop also stops the reader and drops the iterator.
 */
package cz.draretia.fei.mlada.locator.locator.controller;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.Transformation;
import cz.draretia.fei.mlada.locator.locator.antenna.Antenna;
import cz.draretia.fei.mlada.locator.locator.antenna.Antennas;
import cz.draretia.fei.mlada.locator.locator.antenna.Beam;
import cz.draretia.fei.mlada.locator.locator.antenna.HorizontalSector;
import cz.draretia.fei.mlada.locator.locator.antenna.Range;
import cz.draretia.fei.mlada.locator.locator.antenna.VerticalSector;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigAntennaSystem;
import cz.draretia.fei.mlada.locator.locator.data.OutputData;
import cz.draretia.fei.mlada.locator.locator.data.TargetCartesianData;
import cz.draretia.fei.mlada.locator.locator.data.TargetGeocentricData;
import cz.draretia.fei.mlada.locator.locator.data.TargetSphericalData;
import cz.draretia.fei.mlada.locator.locator.enums.Orientation;
import cz.draretia.fei.mlada.locator.locator.reader.AdsbMessage;
import cz.draretia.fei.mlada.locator.locator.reader.ReaderException;
import cz.draretia.fei.mlada.locator.locator.reader.ReaderMessage;
import cz.draretia.fei.mlada.locator.locator.reader.ResponderReader;
import cz.draretia.fei.mlada.locator.locator.signal.CarrierFrequency;
import cz.draretia.fei.mlada.locator.locator.signal.PhaseCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LocatorControllerOld {

    private Thread producerThread;
    /**
     * Loop condition for LocatorThread; clearing it lets the current message finish and ends the
     * loop before the next one.
     */
    private boolean running = false;
    private ResponderReader reader;
    /**
     * Source of the messages that LocatorThread consumes; stop sets it to null, so the loop cannot
     * continue from the old stream.
     */
    private Iterator<ReaderMessage> iterator;

    /**
     * Called once per message with the radar-relative Cartesian data, before and regardless of the
     * beam test.
     */
    private final List<Consumer<TargetCartesianData>> listListenerTargetPositionCartesian = new ArrayList<>();
    private Function<TargetSphericalData, Boolean> filter;
    /**
     * Called only for messages whose spherical position lies inside horizontalBeam.
     */
    private final List<Consumer<OutputData>> listOutput = new ArrayList<>();
    /**
     * Radar site position, used as the origin when geocentric coordinates are turned into radar
     * Cartesian coordinates.
     */
    private GeodesicCoordinates position;
    /**
     * Antenna set for the horizontal channel; calcRotation keeps its first antenna as the
     * unrotated reference.
     */
    private Antennas horizontalAntennas;
    private CarrierFrequency frequency;
    private Beam horizontalBeam;
    private Beam verticalBeam;

    public void addListenerMessageCartesian(Consumer<TargetCartesianData> listener) {
        listListenerTargetPositionCartesian.add(listener);
    }

    public void addListenerOutput(Consumer<OutputData> listener) {
        listOutput.add(listener);
    }

    public void clearAllListeners() {
        listListenerTargetPositionCartesian.clear();
        listOutput.clear();
    }

    public void clearListenerMessageCartesian() {
        listListenerTargetPositionCartesian.clear();
    }

    public void clearListenerOutput() {
        listOutput.clear();
    }

    /**
     * Blocks the caller until the loop thread ends; if that wait is interrupted, the exception is
     * logged and the method returns without waiting further.
     */
    public void pause() {
        if (running) {
            running = false;
            try {
                producerThread.join();
            } catch (InterruptedException ex) {
                Logger.getLogger(LocatorControllerOld.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Calls pause first so the loop is no longer reading from the iterator when the reader is
     * stopped and the iterator is discarded.
     */
    public void stop() throws ReaderException {
        pause();

        // waiting for Thread must end
        if (running) {
            try {
                producerThread.join();
            } catch (InterruptedException ex) {
                Logger.getLogger(LocatorControllerOld.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        stopReader();
        iterator = null;
    }

    public void waitStop() {

    }

    /**
     * A ReaderException from the reader is passed on to the caller, including through stop.
     */
    public void stopReader() throws ReaderException {
        reader.stop();
        reader.isStop();
    }

    /**
     * Builds a Beam from the configured horizontal and vertical sectors; the start and end angles
     * are read as degrees and turned into Angle, and the min and max ranges are passed on
     * unchanged.
     */
    private Beam getBeam(ConfigAntennaSystem cfg) {
        Beam beam = new Beam(
                new HorizontalSector(
                        Angle.fromDegrees(cfg.getBeam().getHorizontalSector().getStart()),
                        Angle.fromDegrees(cfg.getBeam().getHorizontalSector().getEnd()),
                        new Range(
                                cfg.getBeam().getHorizontalSector().getMinRange(),
                                cfg.getBeam().getHorizontalSector().getMaxRange()
                        )
                ),
                new VerticalSector(
                        Angle.fromDegrees(cfg.getBeam().getVerticalSector().getStart()),
                        Angle.fromDegrees(cfg.getBeam().getVerticalSector().getEnd()),
                        new Range(
                                cfg.getBeam().getVerticalSector().getMinRange(),
                                cfg.getBeam().getVerticalSector().getMaxRange()
                        )
                )
        );
        return beam;
    }

    /**
     * Returns a new set: antenna 0 is copied as is, and each later antenna's position is rotated
     * about the Z axis by direction and gets Beam.ZERO. For three antennas, antenna 0 stays
     * unchanged and antennas 1 and 2 are rotated.
     */
    private static Antennas calcRotation(Antennas antennas, Angle direction) {
        Antennas newAntennas = new Antennas();
        newAntennas.add(antennas.get(0));

        for (int i = 1; i < antennas.size(); i++) {
            Antenna antenna = antennas.get(i);
            CartesianCoordinates newPosition = antenna.getPosition().rotationZ(direction);
            Antenna newAntenna = new Antenna(newPosition, Beam.ZERO);
            newAntennas.add(newAntenna);

        }
        return newAntennas;
    }

    private class LocatorThread extends Thread {

        @Override
        public void run() {
            // Checked before each message, so the loop stops either when pause clears running or
            // when the reader has no more messages.
            while (running && iterator.hasNext()) {
                ReaderMessage readMessage = iterator.next();

                AdsbMessage adsbMessage = new AdsbMessage(readMessage);
                TargetGeocentricData geocentric = new TargetGeocentricData(
                        adsbMessage,
                        Transformation.functionGeodesicToGeocentric.apply(new GeodesicCoordinates(adsbMessage.getTransponderPosition()))
                );
                TargetCartesianData cartesian = new TargetCartesianData(
                        geocentric,
                        Transformation.geocentricToRadarCartesian.apply(geocentric.getGeocentricCartesian(), position)
                );
                listListenerTargetPositionCartesian.forEach(e -> e.accept(cartesian));
                TargetSphericalData spherical = new TargetSphericalData(cartesian, Transformation.cartesianToSpherical(cartesian.getRadarCartesian()));

                // Rotating by Angle.ZERO keeps the positions but rebuilds every antenna after the
                // first with Beam.ZERO.
                Antennas newAntennas = calcRotation(horizontalAntennas, Angle.ZERO);
                // Phase differences for the horizontal channel, computed from the antenna layout,
                // the carrier wavelength and the target's spherical position.
                OutputData phases = PhaseCalculator.calcDiferencePhases(Orientation.HORIZONTAL, newAntennas, frequency.getLambda(), spherical);

                if (horizontalBeam.isInside(spherical.getRadarSpherical())) {
                    listOutput.forEach(e -> e.accept(phases));
                }
            }

        }

    }
}
