package cz.draretia.fei.mlada.locator.coordinates.auxiliary;

import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;

/**
 * Class Geodesic - wrapper for {@link GeodesicCoordinates}
 */
public class Geodesic {

    private final Angle latitude;
    private final Angle longitude;
    private final Altitude altitude;

    /** Create new Geodesic from type doubles.
     *
     * @param latitude angle in radians.
     * @param longitude angle in radians.
     * @param altitude in meters.
     */
    public Geodesic(double latitude, double longitude, double altitude) {
        // Latitude and longitude are wrapped into [-PI; PI] by Angle. Altitude has no range limit.
        this.latitude = new Angle(latitude);
        this.longitude = new Angle(longitude);
        this.altitude = new Altitude(altitude);
    }

    /** Create new Geodesic from String.
     *
     * @param latitude angle in degrees.
     * @param longitude angle in degrees.
     * @param altitude String.
     */
    public Geodesic(String latitude, String longitude, String altitude) {
        // str2dd returns radians, matching the double constructor. The altitude must be a plain
        // number without a unit, and bad text throws NumberFormatException.
        this(Convertor.str2dd(latitude),
                Convertor.str2dd(longitude),
                Double.valueOf(altitude));
    }

    /** Create new Geodesic from {@link GeodesicCoordinates}.
     *
     * @param geo {@link GeodesicCoordinates}.
     */
    public Geodesic(GeodesicCoordinates geo) {
            this(geo.getLatitude(),geo.getLongitude(),geo.getAltitude());
    }

    //get in rad
    public Double getLatitude() {
        // Getters return radians for angles and meters for altitude.
        return latitude.doubleValue();
    }
    public Double getLongitude() {
        return longitude.doubleValue();
    }
    public Double getAltitude() {
        return altitude.doubleValue();
    }

    //get in formated string
    public String getLatitudeStr() {
        return Convertor.dd2StrLat(latitude.doubleValue());
    }
    public String getLongitudeStr() {
        return Convertor.dd2StrLon(getLongitude());
    }
    public String getAltitudeStr() {
        return Convertor.dd2StrAltMeter(getAltitude());
    }

    /** Return {@link GeodesicCoordinates}.
     *
     * @return return {@link GeodesicCoordinates}.
     */
    public GeodesicCoordinates get() {
        // Values are passed in radians, and AngleUnit.RADIAN states that unit.
        return new GeodesicCoordinates(latitude.doubleValue(),longitude.doubleValue(),altitude.doubleValue(),AngleUnit.RADIAN);
    }
}
