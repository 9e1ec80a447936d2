/*
 * Runs LocatorApplication.main on a config and messages file that LocatorTestSupport writes into a
 * temporary directory, then reads the output file line by line. Each input target yields one
 * OutputMessage line in input order, either with values or empty. The tests cover beam gating, the
 * Outage, Jump and Noise jamming, verbose printing, angle text and encoder folding. They also
 * cover the exceptions LocatorController raises for a bad config, an unknown reference or a
 * missing file.
 */
package cz.draretia.fei.mlada.locator.locator;

import cz.draretia.fei.mlada.locator.LocatorApplication;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Convertor;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigurationException;
import cz.draretia.fei.mlada.locator.locator.controller.LocatorController;
import cz.draretia.fei.mlada.locator.locator.writer.LocatorEncoder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cz.draretia.fei.mlada.locator.locator.LocatorTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The locator from a messages file to an output file, started as main starts it.
 */
class LocatorFileTest {

    /**
     * A target that the station does not report is written this way, since the empty OutputMessage
     * has no attributes.
     */
    private static final String EMPTY = "<OutputMessage/>";
    /**
     * Targets as latitude, longitude in degrees and altitude in metres; with the default config
     * NORTH falls inside the beam and EAST beside it.
     */
    private static final double[] NORTH = {49.5, 16.0, 10000};
    private static final double[] EAST = {49.0, 16.8, 11000};

    @TempDir
    Path dir;

    /**
     * The config written by write points the output at dir/output.xml, so each call overwrites the
     * previous run's result.
     */
    private List<String> run(String config, double[]... targets) throws Exception {
        LocatorApplication.main(new String[]{write(dir, config, targets).toString()});
        return Files.readAllLines(dir.resolve("output.xml"));
    }

    /**
     * Picks each named attribute from one output line by regex and parses it; for a line with
     * longitude="16.0" latitude="49.5" and names longitude, latitude it returns {16.0, 49.5}, and
     * a missing attribute fails with the line as message.
     */
    private static double[] values(String line, String... names) {
        double[] v = new double[names.length];
        for (int i = 0; i < names.length; i++) {
            Matcher m = Pattern.compile(names[i] + "=\"([^\"]+)\"").matcher(line);
            assertTrue(m.find(), line);
            v[i] = Double.parseDouble(m.group(1));
        }
        return v;
    }

    @Test
    void defaultStartProcessesTheShippedMessages() throws Exception {
        // Without arguments main uses its shipped configuration, which writes target/output.xml;
        // deleting it first makes sure the lines read come from this run.
        Path output = Path.of("target/output.xml");
        Files.deleteIfExists(output);
        LocatorApplication.main(new String[0]);
        assertEquals(List.of(
                "<OutputMessage longitude=\"16.0\" latitude=\"49.5\" altitude=\"10000.0\"/>", EMPTY, EMPTY,
                "<OutputMessage longitude=\"15.6\" latitude=\"49.3\" altitude=\"8000.0\"/>", EMPTY),
                Files.readAllLines(output));
    }

    @Test
    void adsbGivesPositionInsideTheBeamOnly() throws Exception {
        // north lies in the 90 degree beam, east beside it, 51.5 N beyond its 200 km
        List<String> out = run(config(dir, "ADSB", "00", ""), NORTH, EAST, new double[]{51.5, 16.0, 10000});
        // The two targets outside still produce EMPTY lines, so the output keeps one line per
        // target.
        assertEquals(List.of("<OutputMessage longitude=\"16.0\" latitude=\"49.5\" altitude=\"10000.0\"/>", EMPTY, EMPTY), out);
    }

    @Test
    void beamTurnsWithTheChannelDirection() throws Exception {
        // Turning the channel direction to 90 degrees swaps which target is inside the beam; the
        // position returned equals the input within 1e-9, so ADSB without jamming passes it
        // through unchanged.
        String config = config(dir, "ADSB", "00", "").replace("<Direction horizontal=\"0\"", "<Direction horizontal=\"90\"");
        List<String> out = run(config, NORTH, EAST);
        assertEquals(EMPTY, out.get(0));
        assertArrayEquals(new double[]{16.8, 49.0, 11000}, values(out.get(1), "longitude", "latitude", "altitude"), 1e-9);
    }

    @Test
    void outageDropsAboutItsShare() throws Exception {
        // 400 copies of the same in-beam target; with outage 0.5 the kept count is binomial with
        // mean 200 and standard deviation 10, so the bounds 150 to 250 allow five deviations.
        double[][] targets = new double[400][];
        java.util.Arrays.fill(targets, NORTH);
        List<String> out = run(config(dir, "ADSB", "00", "<Jamming><Outage value=\"0.5\"/></Jamming>"), targets);
        long kept = out.stream().filter(l -> !l.equals(EMPTY)).count();
        assertEquals(400, out.size());
        assertTrue(kept > 150 && kept < 250, "kept " + kept);
    }

    @Test
    void mtlShiftsPositionsByAJumpGrowingWithDistance() throws Exception {
        double[] near = {49.2, 16.0, 9000};
        double[] far = {50.6, 16.0, 9000};
        List<String> out = run(config(dir, "MTL", "00", "<Jamming><Jump max=\"0.1\" frequency=\"1\"/></Jamming>"), near, far);
        double[] n = values(out.get(0), "longitude", "latitude", "altitude");
        double[] f = values(out.get(1), "longitude", "latitude", "altitude");
        // The error is measured on the latitude; the next asserts check the same size on longitude
        // and altitude.
        double errNear = Math.abs(n[1] - near[0]);
        double errFar = Math.abs(f[1] - far[0]);
        // the same error on each value, the altitude in metres
        assertEquals(errNear, Math.abs(n[0] - near[1]), 1e-9);
        assertEquals(errNear, Math.abs(n[2] - near[2]), 1e-6);
        assertEquals(errFar, Math.abs(f[2] - far[2]), 1e-6);
        // 0.1 at the map's range of 200 km: about 0.012 at 24 km (slant) and 0.09 at 178 km
        assertTrue(errNear > 0.011 && errNear < 0.0135, "near " + errNear);
        assertTrue(errFar / errNear > 6.5 && errFar / errNear < 9.5, "far " + errFar);
    }

    @Test
    void locatorGivesAnglesWithTheReceiverNoise() throws Exception {
        // The second run overwrites output.xml, but the clean lines were already read into memory.
        List<String> clean = run(config(dir, "Locator", "00", ""), NORTH, EAST);
        List<String> noisy = run(config(dir, "Locator", "00",
                "<Jamming><Noise min=\"0.01\" max=\"0.02\" mskewin=\"0\" bias=\"0\" window=\"1\"/></Jamming>"), NORTH, EAST);
        // Angles are in radians: NORTH lies at azimuth 0 and EAST near π/2.
        assertEquals(0, values(clean.get(0), "azimuth")[0], 1e-9);
        assertEquals(Math.PI / 2, values(clean.get(1), "azimuth")[0], 0.01);
        for (int i = 0; i < 2; i++) {
            double[] c = values(clean.get(i), "azimuth", "elevation");
            double[] n = values(noisy.get(i), "azimuth", "elevation");
            for (int j = 0; j < 2; j++) {
                // The test expects zero bias to leave a positive offset in [min, max) on both
                // azimuth and elevation.
                assertTrue(n[j] - c[j] >= 0.01 && n[j] - c[j] < 0.02, noisy.get(i));
            }
        }
    }

    @Test
    void verboseValueChoosesThePrints() throws Exception {
        // System.out is restored in finally so that a failure does not leave later tests printing
        // into the buffers.
        PrintStream stdout = System.out;
        ByteArrayOutputStream input = new ByteArrayOutputStream();
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(input, true));
            // With verbose 01 only the raw messages are printed; FF also prints the target in
            // geodesic, cartesian and spherical form and the phase data.
            run(config(dir, "ADSB", "01", ""), NORTH);
            System.setOut(new PrintStream(all, true));
            run(config(dir, "ADSB", "FF", ""), NORTH);
        } finally {
            System.setOut(stdout);
        }
        assertTrue(input.toString().contains("Message{"));
        assertFalse(input.toString().contains("Target"));
        // degrees and minutes are truncated, not rounded: 49.5 N is 49 30'
        assertTrue(all.toString().contains("Target Geodesic [lat, lon, alt] -> 49 30 00.00N, 016 00 00.00E,  10000.0 m"), all.toString());
        assertTrue(all.toString().contains("Target cartesian"));
        assertTrue(all.toString().contains("Target spherical"));
        assertTrue(all.toString().contains("FI01:"));
        assertTrue(all.toString().contains("Phase{"));
    }

    @Test
    void anglePrintsAndEncoderRules() {
        // Both take radians; latitude prints two-digit degrees with N, longitude three-digit with
        // E.
        assertEquals("49 30 00.00N", Convertor.dd2StrLat(Math.toRadians(49.5)));
        assertEquals("016 45 00.00E", Convertor.dd2StrLon(Math.toRadians(16.75)));
        // seconds that round up to 60.00 carry into the minutes
        assertEquals("015 24 00.00E", Convertor.dd2StrLon(Math.toRadians(15.4)));
        assertEquals("014 27 00.00E", Convertor.dd2StrLon(Math.toRadians(14.45)));
        assertEquals("57 42 00.00N", Convertor.dd2StrLat(Math.toRadians(57.7)));
        // quadrant 4 folds to the first quadrant from both sides
        int log = LocatorEncoder.fiToLog(-0.5);
        assertEquals(Math.round(Math.log(Math.tan(0.5)) / Math.log(2) * 1024), log);
        assertEquals(log, LocatorEncoder.fiToLog(2 * Math.PI - 0.5));
    }

    @Test
    void badInputIsReported() throws Exception {
        String config = config(dir, "ADSB", "00", "");
        // Renaming the attribute breaks schema validation, and the message names the offending
        // attribute.
        Path broken = write(dir, config.replace("<SpeedLight value=", "<SpeedLight speed="), NORTH);
        ConfigurationException schema = assertThrows(ConfigurationException.class, () -> new LocatorController(broken.toString()));
        assertTrue(schema.getMessage().contains("speed"));

        // The reference points at an id no server or system defines, and the error names it.
        Path unknown = write(dir, config.replace("<AntennaSystemRef idRef=\"system\"/>", "<AntennaSystemRef idRef=\"nosuch\"/>"), NORTH);
        ConfigurationException ref = assertThrows(ConfigurationException.class, () -> new LocatorController(unknown.toString()));
        assertTrue(ref.getMessage().contains("nosuch"));

        Path missing = write(dir, config, NORTH);
        // The config is valid but its messages file is gone, which gives a LocatorException rather
        // than a ConfigurationException.
        Files.delete(dir.resolve("messages.xml"));
        LocatorException file = assertThrows(LocatorException.class, () -> new LocatorController(missing.toString()));
        assertTrue(file.getMessage().contains("messages.xml"));

        // The output path lies in a directory that does not exist.
        Path unwritable = write(dir, config.replace(dir.resolve("output.xml").toString(), dir.resolve("nosuch/output.xml").toString()), NORTH);
        LocatorException output = assertThrows(LocatorException.class, () -> new LocatorController(unwritable.toString()));
        assertTrue(output.getMessage().contains("nosuch"), output.getMessage());
    }
}
