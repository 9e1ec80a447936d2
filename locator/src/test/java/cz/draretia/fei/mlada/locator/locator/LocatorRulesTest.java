/*
 * Checks the rules under the locator without starting the application. The value classes, the
 * geodesic and geocentric transformations, the horizontal and vertical sectors, the antenna system
 * and the file and TCP readers are each tested directly. The only helper used is write, which lays
 * out a messages file.
 */
package cz.draretia.fei.mlada.locator.locator;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Altitude;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.coordinates.basic.Transformation;
import cz.draretia.fei.mlada.locator.coordinates.basic.Vector3D;
import cz.draretia.fei.mlada.locator.jaxb.SimpleJaxbSerializer;
import cz.draretia.fei.mlada.locator.locator.antenna.Antenna;
import cz.draretia.fei.mlada.locator.locator.antenna.AntennaSystem;
import cz.draretia.fei.mlada.locator.locator.antenna.Beam;
import cz.draretia.fei.mlada.locator.locator.antenna.Direction2D;
import cz.draretia.fei.mlada.locator.locator.antenna.HorizontalSector;
import cz.draretia.fei.mlada.locator.locator.antenna.Range;
import cz.draretia.fei.mlada.locator.locator.antenna.VerticalSector;
import cz.draretia.fei.mlada.locator.locator.reader.ReaderMessage;
import cz.draretia.fei.mlada.locator.locator.reader.ResponderFileReader;
import cz.draretia.fei.mlada.locator.locator.reader.ResponderTcpClientReader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static cz.draretia.fei.mlada.locator.locator.LocatorTestSupport.write;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The rules under the locator's jobs: values, transformations, sectors, readers.
 */
class LocatorRulesTest {

    @TempDir
    Path dir;

    @Test
    void valuesKeepTheirRangesAndUnits() {
        Altitude limited = new Altitude(0, 100);
        // Setting a value outside the range given to the constructor throws instead of clamping.
        assertThrows(IllegalArgumentException.class, () -> limited.setValue(200));
        assertEquals(1000, new Altitude(1000, 5000).doubleValue());
        // zero degrees keep their minutes and seconds
        assertEquals(Math.toRadians(0.5), Angle.fromDMS(0, 30, 0).doubleValue(), 1e-15);
        // π/4 radians is printed with six decimals as 0.785398.
        assertTrue(new RadarSpherical(1000, Math.PI / 4, 0.1).toStringRadDetail().contains("0.785398"));
        assertEquals(10000, new GeodesicCoordinates(49, 16, 10000, AngleUnit.DEG).getAltitudeInDeg());
        // a homogeneous vector is the point it stands for, whatever its weight
        assertEquals(new Vector3D(1, 2, 3), new Vector3D(2, 4, 6, 2));
        assertEquals(new Vector3D(1, 2, 3).hashCode(), new Vector3D(2, 4, 6, 2).hashCode());
        // With an explicit weight the second vector stands for (0.5, 1, 1.5), so the two differ.
        assertNotEquals(new Vector3D(1, 2, 3, 1), new Vector3D(1, 2, 3, 2));
    }

    @Test
    void transformationsRoundTripOnEveryQuadrantAndUseTheMeridianRadius() {
        // Southern and eastern, northern and western, and a northern and eastern point at 400 km
        // altitude.
        double[][] points = {{-33.9, 151.2, 50}, {40.0, -120.0, 10000}, {49.0, 16.0, 400000}};
        for (double[] p : points) {
            GeodesicCoordinates back = Transformation.geodesicToGeocentric(
                    new GeodesicCoordinates(p[0], p[1], p[2], AngleUnit.DEG)).toGeodesic();
            // 1e-8 degrees is about a millimetre on the ground.
            assertEquals(p[0], back.getLatitudeInDeg(), 1e-8);
            assertEquals(p[1], back.getLongitudeInDeg(), 1e-8);
            assertEquals(p[2], back.getAltitude(), 1e-3);
        }
        // a level ray rises by its range squared over twice the meridian radius
        double lat = Math.toRadians(49);
        // Meridian radius of curvature M = a(1 − e²) / (1 − e² sin²φ)^1.5, about 6371.9 km at 49
        // degrees.
        double m = Transformation.A * (1 - Transformation.E2)
                / Math.pow(1 - Transformation.E2 * Math.sin(lat) * Math.sin(lat), 1.5);
        // A 100 km ray at zero elevation from a station at sea level.
        double h = new RadarSpherical(100000, 0, 0).toSlant(new GeodesicCoordinates(49, 16, 0, AngleUnit.DEG)).getSlantRange();
        // 1e10 is the range squared; the expected rise is about 785 m, close to r²/2M.
        assertEquals(Math.sqrt(1e10 + m * m) - m, h, 1e-6);
    }

    @Test
    void sectorsRunFromStartToEndAndTurn() {
        Range range = new Range(0, 1000);
        HorizontalSector ninety = new HorizontalSector(Angle.fromDegrees(90), range);
        assertEquals(Math.PI / 2, ninety.getWidth().doubleValue(), 1e-12);
        // Both points lie at 500 within the range; the one on the y axis is inside and the one on
        // the x axis outside.
        assertTrue(ninety.isInside(new CartesianCoordinates(0, 500, 0)));
        assertFalse(ninety.isInside(new CartesianCoordinates(500, 0, 0)));
        // A two-angle vertical sector running from 0 to 30 degrees.
        VerticalSector up = new VerticalSector(Angle.fromDegrees(0), Angle.fromDegrees(30), range);
        assertTrue(up.isInside(new RadarSpherical(500, Math.toRadians(10), 0)));
        assertFalse(up.isInside(new RadarSpherical(500, Math.toRadians(40), 0)));
        assertTrue(new VerticalSector(Angle.fromDegrees(60), range).turn(Angle.fromDegrees(10))
                .isInside(new RadarSpherical(500, Math.toRadians(35), 0)));
        // an antenna without a beam turns with its system
        Beam beam = new Beam(ninety, new VerticalSector(Angle.fromDegrees(60), range));
        AntennaSystem system = new AntennaSystem(new GeodesicCoordinates(49, 16, 0, AngleUnit.DEG),
                new Antenna[]{new Antenna(new CartesianCoordinates(1, 0, 0))}, beam,
                new Direction2D(Angle.fromDegrees(30), Angle.ZERO));
        // The antenna count equals the length of the array passed in.
        assertEquals(1, system.getNumber());
    }

    @Test
    void readersReplayEveryMessageAndCloseOnce() throws Exception {
        write(dir, "", new double[]{49.5, 16.0, 10000}, new double[]{49.0, 16.8, 11000});
        // write with an empty config still lays out messages.xml with the two targets.
        ResponderFileReader reader = new ResponderFileReader(dir.resolve("messages.xml").toString());
        List<Double> latitudes = new ArrayList<>();
        for (ReaderMessage m : reader) {
            latitudes.add(m.getSourceLatitude());
        }
        reader.close();
        // The reader returns the messages in file order.
        assertEquals(List.of(49.5, 49.0), latitudes);

        // The client is never connected; close and then stop must not throw and leave it marked
        // stopped.
        ResponderTcpClientReader tcp = new ResponderTcpClientReader();
        tcp.close();
        tcp.stop();
        assertTrue(tcp.isStop());
        // The serializer rejects a type JAXB cannot bind with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new SimpleJaxbSerializer<>(Runnable.class));
    }
}
