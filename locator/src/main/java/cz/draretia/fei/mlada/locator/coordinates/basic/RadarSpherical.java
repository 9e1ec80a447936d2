/*
 * Holds a radar-centred measurement as a Distance range plus azimuth and elevation Angles, in
 * metres and radians per the field notes. The string and double constructors wrap their input into
 * these objects and end in the main constructor. Conversions are handed to Transformation:
 * toCartesian needs no extra input, while toSlant needs a geodesic position. The text forms print
 * angles in degrees or radians with Locale.ENGLISH, so the decimal separator is a dot.
 */
package cz.draretia.fei.mlada.locator.coordinates.basic;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Convertor;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Distance;

import java.util.Locale;

/**
 *
 * Description: Radar Spherical Coordinates Class
 *
 */
public class RadarSpherical extends Coordinates {

    private final Angle azimuth;//rad
    private final Angle elevation;//rad
    private final Distance distance;//m

    public RadarSpherical(Distance distance, Angle azimuth, Angle elevation) {
        super(CoordinateType.SPHERICAL);
        this.distance = distance;
        this.azimuth = azimuth;
        this.elevation = elevation;
    }

    public RadarSpherical(double range, double azimuth, double elevation) {
        this(new Distance(range), new Angle(azimuth), new Angle(elevation));
    }

    public RadarSpherical(String range, String azimuth, String elevation) {
        // Parses the range with Convertor.str2double and both angles with Convertor.str2dd, then
        // wraps them through the double constructor.
        this(Convertor.str2double(range), Convertor.str2dd(azimuth), Convertor.str2dd(elevation));
    }

    public CartesianCoordinates toCartesian() {
        return Transformation.sphericalToCartesian(this);
    }

    public RadarSlant toSlant(GeodesicCoordinates position) {
        return Transformation.radarSphericalToSlant.apply(this, position);
    }

    public Distance getDistance() {
        return distance;
    }

    public Angle getAzimuth() {
        return azimuth;
    }

    public Angle getElevation() {
        return elevation;
    }

    @Override
    public double[] toArray() {
        // The order is azimuth, elevation, range, unlike the constructor's range, azimuth,
        // elevation; code indexing this array must follow this order.
        final double[] array = new double[]{azimuth.doubleValue(), elevation.doubleValue(), distance.getValue()};
        return array;
    }

    public String toStringDegDetail() {
        return "Radar Spherical [Azimuth, Elevation,Range] ->" + toStringDeg();
    }

    public String toStringRadDetail() {
        return "Radar Spherical [Azimuth, Elevation,Range] ->" + toStringRad();
    }

    public String toStringDeg() {
        // Angles go through Convertor.rad2deg and are followed by a degree sign; the range gets
        // two decimals and an m suffix.
        return String.format(Locale.ENGLISH, " %12.6f° %10.6f° %10.2fm", Convertor.rad2deg(getAzimuth().doubleValue()), Convertor.rad2deg(getElevation().doubleValue()), getDistance().getValue());
    }

    public String toStringRad() {
        return String.format(Locale.ENGLISH, " %9.6f %9.6f %10.2f", getAzimuth().doubleValue(), getElevation().doubleValue(), getDistance().getValue());
    }

    @Override
    public String toString() {
        return toStringDegDetail();
    }
}
