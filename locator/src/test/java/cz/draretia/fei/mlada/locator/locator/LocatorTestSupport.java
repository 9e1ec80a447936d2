package cz.draretia.fei.mlada.locator.locator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes configurations (the shipped default config.xml with the test's changes) and messages
 * into a test folder.
 */
final class LocatorTestSupport {

    private LocatorTestSupport() {
    }

    static String defaultConfig() throws IOException {
        try (InputStream in = LocatorTestSupport.class.getResourceAsStream("/config.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The default configuration with its files in dir, the given type, verbose value and jamming. */
    static String config(Path dir, String type, String verbose, String jamming) throws IOException {
        return defaultConfig()
                .replace("src/main/resources/messages.xml", dir.resolve("messages.xml").toString())
                .replace("target/output.xml", dir.resolve("output.xml").toString())
                .replace("type=\"ADSB\"", "type=\"" + type + "\"")
                .replace("value=\"FF\"", "value=\"" + verbose + "\"")
                .replace("<Antenna idRef=\"a0\"/>", "<Antenna idRef=\"a0\"/>" + jamming);
    }

    static String message(String tag, int i, double lat, double lon, double alt) {
        return String.format(java.util.Locale.ENGLISH,
                "<%s ICAO=\"4B1A%02X\" timestamp=\"%d\" sourceLatitude=\"%s\" sourceLongitude=\"%s\" sourceAltitude=\"%s\""
                + " messageType=\"AIRBORNE_POSITION\">8D4B1A2C58C382D690C8AC2863A7</%s>",
                tag, i % 256, 1000000000L + i, lat, lon, alt, tag);
    }

    /** Writes config.xml and messages.xml (targets as lat, lon, alt triples) and returns the config path. */
    static Path write(Path dir, String config, double[]... targets) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add("<messages>");
        for (int i = 0; i < targets.length; i++) {
            lines.add(message("message", i, targets[i][0], targets[i][1], targets[i][2]));
        }
        lines.add("</messages>");
        Files.write(dir.resolve("messages.xml"), lines);
        return Files.writeString(dir.resolve("config.xml"), config);
    }
}
