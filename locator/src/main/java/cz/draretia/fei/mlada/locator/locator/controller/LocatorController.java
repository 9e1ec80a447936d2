/*
 * Runs the emulated locator station: it loads the configuration, opens an input message stream and
 * an output channel, then turns each incoming target report into one output message. The
 * constructor must finish before start, which uses the source, the horizontal channel data and the
 * writer set up there. Per message, start converts the geodesic target into station-relative
 * Cartesian and spherical coordinates, computes phase differences over the channel bases and
 * prints the enabled debug data. The configured station type then picks ADS-B, MTL or angle
 * emulation, and the result goes to a file or a TCP server.
 */
package cz.draretia.fei.mlada.locator.locator.controller;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.coordinates.basic.Transformation;
import cz.draretia.fei.mlada.locator.locator.LocatorException;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigChannel;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigFile;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigLocator;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigReceiver;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigServer;
import cz.draretia.fei.mlada.locator.locator.configuration.Configuration;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigurationController;
import cz.draretia.fei.mlada.locator.locator.data.OutputData;
import cz.draretia.fei.mlada.locator.locator.data.TargetCartesianData;
import cz.draretia.fei.mlada.locator.locator.data.TargetGeocentricData;
import cz.draretia.fei.mlada.locator.locator.data.TargetSphericalData;
import cz.draretia.fei.mlada.locator.locator.enums.LocatorType;
import cz.draretia.fei.mlada.locator.locator.enums.Orientation;
import cz.draretia.fei.mlada.locator.locator.enums.PositionType;
import cz.draretia.fei.mlada.locator.locator.output.OutputMessage;
import cz.draretia.fei.mlada.locator.locator.reader.AdsbMessage;
import cz.draretia.fei.mlada.locator.locator.reader.ReaderException;
import cz.draretia.fei.mlada.locator.locator.reader.ReaderMessage;
import cz.draretia.fei.mlada.locator.locator.reader.ResponderFileReader;
import cz.draretia.fei.mlada.locator.locator.reader.ResponderTcpClientReader;
import cz.draretia.fei.mlada.locator.locator.service.DistortionService;
import cz.draretia.fei.mlada.locator.locator.signal.PhaseCalculator;
import cz.draretia.fei.mlada.locator.locator.signal.Phases;
import cz.draretia.fei.mlada.locator.locator.writer.LocatorEncoder;
import cz.draretia.fei.mlada.locator.locator.writer.LocatorFileWriter;
import cz.draretia.fei.mlada.locator.locator.writer.OutputFormat;
import cz.draretia.fei.mlada.locator.locator.writer.TcpServerController;

import java.io.IOException;
import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

public class LocatorController implements Controller {

    private ChannelExecutor horizontalExecutor;
    /**
     * Station position from the locator configuration; per-message coordinate conversions and
     * phases are relative to it, not to the channel's antenna-system position.
     */
    private GeodesicCoordinates locatorPosition;
    private LocatorChannelData channelHorizontalData;
    private ChannelExecutor verticalExecutor;
    /**
     * Input messages; a Stream can be consumed only once, so start can run through it a single
     * time.
     */
    private Stream<ReaderMessage> source;
    /**
     * At most one of fileWriter and tcp is set, matching the channel's output type.
     */
    private LocatorFileWriter fileWriter;
    private TcpServerController tcp;
    private Configuration config;
    /**
     * Drives the random reception-outage decisions in emulationADSB.
     */
    private Random random;
    private DistortionService distortionService;

    // konstanty pro kontrolni tisky
    private static final int VERBOSE_INPUT = 0b1;
    /**
     * Each flag is one bit, so flags combine by addition or OR without overlap; all eight together
     * make 0b11111111, which is 255.
     */
    private static final int VERBOSE_GEODESIC_COORDINATES = 0b10;
    private static final int VERBOSE_CARTESIAN_COORDINATES = 0b100;
    private static final int VERBOSE_SPHERICAL_COORDINATES = 0b1000;
    private static final int VERBOSE_PHASES = 0b10000;
    private static final int VERBOSE_OUTPUT_DATA = 0b100000;
    private static final int VERBOSE_ENCODER = 0b1000000;
    private static final int VERBOSE_OUTPUT = 0b10000000;

    // funkce pro kontrolu, zda je vytiskut dana vlastnost
    private boolean isVerbose(int v) {
        // A flag is on when its bit is set in verbose; for example, verbose 0b1001 enables only
        // the input and spherical prints.
        return (verbose & v) != 0;
    }

    // konstanta o kontrolni tisky
    private long verbose = VERBOSE_INPUT + VERBOSE_GEODESIC_COORDINATES + VERBOSE_CARTESIAN_COORDINATES + VERBOSE_SPHERICAL_COORDINATES + VERBOSE_PHASES + VERBOSE_OUTPUT_DATA + VERBOSE_ENCODER + VERBOSE_OUTPUT;

    /**
    * Konstruktor
    * Vstupem je jmeno souboru s konfiguraci
    */
    public LocatorController(String configFileName) throws LocatorException {
        // Order matters: the channel data must exist before the output is configured, because the
        // output type and its settings are read from it.
        try {
            random = new Random();
            // vytvoreni servisu pro rusivy vliv
            distortionService = new DistortionService();
            // A null file name throws NullPointerException, which the ReaderException catch below
            // does not convert.
            Objects.requireNonNull(configFileName);
            // nacteni konfiguraniho souboru a ulozeni jeho obsahu v konfiguraci
            config = ConfigurationController.read(configFileName);
            // nastaveni kontrolnich tisku z konfiguraniho souboru; pokud ne, tisky se berou od verbose
            if (config.isVerbose())
                this.verbose = config.getVerboseValue();
            // ulozeni zemepisnych souradnic stanice
            locatorPosition = config.getLocator().getPosition().getGeodesicCoordinates();
            // kontrola reprezentace zemepisnych souradnic v konfiguracnim souboru
            if (config.getLocator().getPosition().getType() != PositionType.GEODESIC) {
                // LocatorException is unchecked and thrown straight out, since the catch below
                // converts only ReaderException.
                throw new LocatorException("LocatorController: Neni PositionType.GEODESIC.");
            }
            // nastaveni zdroje vstupnich dat z konfigurace
            setSourceFromConfiguration(config.getLocator());
            // nastaveni dat horizontalniho kanalu
            channelHorizontalData = new LocatorChannelData(config, Orientation.HORIZONTAL);
            // v emulatoru je nastaven pouze horizontalni kanal
            horizontalExecutor = new ChannelExecutor(channelHorizontalData);
            // nastaviti vystupu z konfigurace
            setOutputByConfiguration();

        } catch (ReaderException ex) {
            // Reader failures while opening the source are rethrown as LocatorException with the
            // same message text.
            throw new LocatorException("LocatorController: " + ex.getMessage());
        }
    }

    /** Nastaveni zdroje vstupnich dat*/
    private void setSourceFromConfiguration(ConfigLocator configLocator) throws ReaderException {
        // Each supported case assigns source; the communication type comes from the locator's
        // source settings.
        switch (configLocator.getSource().getCommunicationType()) {
            case FILE -> {
                // nacteni jmena vstupniho souboru z konfiguracniho souboru
                ConfigFile configFile = configLocator.getSource().getFile();
                // vytvoreni proudu zprav ze vstupniho souboru
                source
                    = ResponderFileReader.stream(
                        configFile.getName()
                    );
            }
            case SERVER -> {
                ConfigServer server = configLocator.getSource().getServer();
                // The TCP client reader takes its messages from the configured server ip and port.
                source
                    = new ResponderTcpClientReader()
                        .stream(server.getIp(), server.getPort());
            }
            // Reached for any communication type other than FILE and SERVER; the unchecked
            // LocatorException passes through the constructor's ReaderException catch.
            default -> {
                throw new LocatorException("LocatorController: Špatný communication type.");
            }
        }
    }

    /** Nastaveni vystupu */
    private void setOutputByConfiguration() {
        // Any output type other than FILE or SERVER leaves both fileWriter and tcp null, and
        // sendOutputMessageByConfiguration then writes nothing.
        switch (channelHorizontalData.getTypeOutput()) {
            case FILE -> {
                String name = channelHorizontalData.getFile();
                fileWriter = new LocatorFileWriter(name);
            }
            case SERVER -> {
                setTcpServerForOutput();
            }
        }
    }

    /** Spusteni TCP serveru pro vystup */
    private void setTcpServerForOutput() {
        // An unknown host or a port that cannot be bound stops the construction, as a missing
        // source does.
        try {
            // The address and port come from the channel's output settings; the output format is
            // fixed to BINARY here.
            String ip = channelHorizontalData.getServerIp();
            int port = channelHorizontalData.getServerPortIp();
            // T.j.pouze OutputFormat.BINARY
            tcp =
                    new TcpServerController(ip, port, OutputFormat.BINARY);
            // Spustit server
            tcp.start();
        } catch (IOException ex) {
            Logger.getLogger(LocatorController.class.getName())
                    .log(Level.SEVERE, null, ex);
            // The IOException is logged and then wrapped, so construction fails instead of running
            // without output.
            throw new LocatorException("LocatorController: TCP output " + ex);
        }
    }

    @Override
    public void start() {

        // forEach returns only when the source stream ends. An exception thrown while handling one
        // message, such as an invalid station type, ends the whole run.
        source
            .forEach(
                readerMessage -> {
                    // Vytvoreni trojice zemepisnych souradnic ze vstupni zpravy
                    GeodesicCoordinates geodesicCoordinates
                        = new GeodesicCoordinates(
                            readerMessage.getSourceLatitude(),
                            readerMessage.getSourceLongitude(),
                            readerMessage.getSourceAltitude(),
                            AngleUnit.DEG
                        );
                    // Transformace zemepisnych souradnic na souradnici kartezske (v radarovem systemu souradnic)
                    CartesianCoordinates cartesianCoordinates
                        = Transformation
                            .geodesicToGeocentric(geodesicCoordinates)
                            .toRadarCartesian(locatorPosition);
                    // Vytvoreni radarovych souradnic z kartezskeho
                    RadarSpherical radarSpherical = cartesianCoordinates.toSpherical();
                    // Vytvoreni zpravy ADSB
                    AdsbMessage adsbMessage = new AdsbMessage(readerMessage);
                    // Vytvoreni geocentrickych souradnic ze zemepisnych souradnic transpondru
                    TargetGeocentricData geocentric
                        = new TargetGeocentricData(
                            adsbMessage,
                            Transformation.functionGeodesicToGeocentric.apply(
                                new GeodesicCoordinates(adsbMessage.getTransponderPosition())));
                    // Vytvoreni kartezskych souradnic z geocentrickych souradnic na transponderu
                    TargetCartesianData cartesian
                        = new TargetCartesianData(
                            geocentric,
                            Transformation.geocentricToRadarCartesian.apply(
                                geocentric.getGeocentricCartesian(),
                                locatorPosition));
                    // Vytvoreni radarovych souradnic z kartezskych souradnic
                    TargetSphericalData spherical
                        = new TargetSphericalData(
                            cartesian,
                            Transformation.cartesianToSpherical(cartesian.getRadarCartesian()));
                    // Vypocet fazovych rozdilu
                    Phases phases = new Phases();
                    // prochazeni baze
                    channelHorizontalData
                        .getBases()
                        .forEach(
                            base -> {
                                // One phase difference per base, computed from the base antennas,
                                // the channel wavelength and the target's station-relative
                                // Cartesian position.
                                phases.add(
                                    PhaseCalculator.diferencePhase(
                                        base,
                                        channelHorizontalData.getLambda(),
                                        cartesianCoordinates));
                            });
                    // Debug prints come before the emulation, so they appear even for messages
                    // whose output is empty.
                    verbose(readerMessage, geodesicCoordinates, cartesianCoordinates, radarSpherical, phases);
                    OutputMessage outputMessage;
                    // The station type is read from the configuration again for every message.
                    LocatorType locatorType = config.getLocator().getLocatorType();
                    if (locatorType == LocatorType.ADSB) {
                        // ADS-B uses the Cartesian position for the beam test and reports the
                        // undistorted geodesic position.
                        outputMessage = emulationADSB(cartesianCoordinates, geodesicCoordinates);
                    } else if (locatorType == LocatorType.MTL) {
                        // MTL distorts the geodesic position; the Cartesian position is passed to
                        // the distortion service as well.
                        outputMessage = emulationMTL(geodesicCoordinates, cartesianCoordinates);
                    } else if (locatorType == LocatorType.Locator) {
                        // Locator mode reports only distorted azimuth and elevation, with no
                        // position.
                        outputMessage = emulationLocator(radarSpherical);
                    } else {
                        // An unknown type throws the unchecked LocatorException, which ends the
                        // forEach loop.
                        throw new LocatorException("Neplatný typ stanice.");
                    }

                    // Empty ADS-B results are sent too, as whatever OutputMessage.getEmpty
                    // returns.
                    sendOutputMessageByConfiguration(outputMessage);
                });
    }

    /**
    * Emulace ADSB: poloha cile uvnitr svazku, s nahodnym vypadkem prijmu
    */
    private OutputMessage emulationADSB(CartesianCoordinates cartesianCoordinates, GeodesicCoordinates geodesicCoordinates) {
        // A target outside the rotated system beam of the horizontal channel gives an empty
        // message, without a random draw.
        if (!channelHorizontalData.getBeam().isInside(cartesianCoordinates)) {
            return OutputMessage.getEmpty();
        }
        // kontrola pokryti pro rusive vlivy (t.j. vypadek prijmu)
        double outage = 1;
        // The outage values of all receivers in all channels multiply into the chance of
        // reception. With no jamming configured the value stays 1.
        for (ConfigChannel configChannel : config.getLocator().getChannels()) {
            for (ConfigReceiver configReceiver : configChannel.getReceiverList()) {
                if (configReceiver.getJamming() != null && configReceiver.getJamming().getOutage() != null) {
                    outage *= configReceiver.getJamming().getOutage().getValue();
                }
            }
        }
        // nextInt(10000) draws 0 to 9999. Example: outages 0.9 and 0.5 give 0.45 and a threshold
        // of 4500, so draws 4501 to 9999 drop the message and about 45 percent pass. An outage of
        // 1 gives a threshold of 10000, so nothing is dropped.
        if (random.nextInt(10000) > outage * 10000) {
            return OutputMessage.getEmpty();
        }
        // Field order is longitude, latitude, altitude, with the angles in degrees.
        return new OutputMessage(geodesicCoordinates.getLongitudeInDeg(), geodesicCoordinates.getLatitudeInDeg(), geodesicCoordinates.getAltitude());
    }

    /**
    * Emulace MTL se zkreslenim zemepisnych souradnic
    */
    private OutputMessage emulationMTL(GeodesicCoordinates geodesicCoordinates, CartesianCoordinates cartesianCoordinates) {
        // The distortion depends on the whole configuration and on both coordinate forms of the
        // target.
        GeodesicCoordinates distorted = distortionService.distortionMTL(config, geodesicCoordinates, cartesianCoordinates);
        return new OutputMessage(distorted.getLongitudeInDeg(), distorted.getLatitudeInDeg(), distorted.getAltitude());
    }

    /**
     * Emulace lokatoru se zkreslenim azimutu a elevace
     */
    private OutputMessage emulationLocator(RadarSpherical radarSpherical) {
        RadarSpherical distorted = distortionService.distortionAngles(config.getLocator(), radarSpherical);
        // Azimuth and elevation are passed as plain double values, in the unit the Angle values
        // carry.
        return new OutputMessage(distorted.getAzimuth().doubleValue(), distorted.getElevation().doubleValue());
    }

    /**
     * Prints each part of the per-message data whose flag is set. Flags are tested one by one, and
     * the encoder block prints before the phase list.
     */
    private void verbose(ReaderMessage readerMessage, GeodesicCoordinates target, CartesianCoordinates targetCartesian, RadarSpherical targetSpherical, Phases phases) {
        if (isVerbose(VERBOSE_INPUT)) {
            System.out.println("" + readerMessage.toString());
        }
        if (isVerbose(VERBOSE_GEODESIC_COORDINATES)) {
            System.out.println("Target " + target.toStringDMSDetail());
        }
        if (isVerbose(VERBOSE_CARTESIAN_COORDINATES)) {
            System.out.println("Target cartesian " + targetCartesian);
        }
        if (isVerbose(VERBOSE_SPHERICAL_COORDINATES)) {
            System.out.println("Target spherical " + targetSpherical.toStringDeg());
        }
        if (isVerbose(VERBOSE_ENCODER)) {
            // Reads phases 0 to 2, so this flag needs a channel with at least three bases; this
            // first line shows the binary sign code of each phase.
            System.out.format("%2s %2s %2s \n",
                    Integer.toBinaryString(LocatorEncoder.getSignum(phases.get(0).getValue().doubleValue())),
                            Integer.toBinaryString(LocatorEncoder.getSignum(phases.get(1).getValue().doubleValue())),
                                    Integer.toBinaryString(LocatorEncoder.getSignum(phases.get(2).getValue().doubleValue())));
            // Phase codes are masked to the low 16 bits and printed as four hex digits; for
            // example, a code of -1 prints as ffff.
            System.out.format("FI01:%04x FI02:%04x FI03:%04x \n",
                    LocatorEncoder.fiToLog(phases.get(0).getValue().doubleValue()) & 0xFFFF,
                            LocatorEncoder.fiToLog(phases.get(1).getValue().doubleValue()) & 0xFFFF,
                                    LocatorEncoder.fiToLog(phases.get(2).getValue().doubleValue()) & 0xFFFF
            );
        }
        if (isVerbose(VERBOSE_PHASES)) {
            // One line per phase, using each phase's toString.
            phases.stream().forEach(p -> System.out.println(p));
        }
    }

    /**
     * Odeslani zpravy na vystup
     * @param outputMessage vystupni zprava
     */
    private void sendOutputMessageByConfiguration(OutputMessage outputMessage) {
        // The output type is read again here; it matches the type seen in
        // setOutputByConfiguration, so the writer for that case has been created.
        switch (channelHorizontalData.getTypeOutput()) {
            case FILE -> {
                fileWriter.sendResponse(outputMessage);
            }
            case SERVER -> {
                try {
                    tcp.sendMessage(outputMessage);
                } catch (IOException ex) {
                    // A failed send is logged and that message is dropped; processing continues
                    // with the next message.
                    Logger.getLogger(LocatorController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }

    }

    @Override
    public void stop() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void pause() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void addListenerMessageCartesian(Consumer<TargetCartesianData> consumer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void addListenerOutput(Consumer<OutputData> consumer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clearAllListeners() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clearListenerMessageCartesian() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clearListenerOutput() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void stopReader() throws ReaderException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void waitStop() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
