package cz.draretia.fei.mlada.locator.coordinates.basic;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Convertor;

import java.util.Locale;

/**
 *
 * Description: Geodesic Coordinates Class
 *
 */
                
public class GeodesicCoordinates extends Coordinates {

    /**
     * Angles are stored in radians and altitude in metres; every constructor funnels into the
     * radian constructor.
     */
    private final double latitude;//unit:rad
    private final double longitude;//unit:rad
    private final double altitude;//unit:m

    /**
     * Constructor of Geodesic coordinates witch input type units rad and m.
     * @param latitude
     * @param longitude
     * @param altitude 
     */
    public GeodesicCoordinates(double latitude, double longitude, double altitude) {
        super(CoordinateType.GEODESIC);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * Constructor of Geodesic Coordinates with unit change
     * @param latitude
     * @param longitude
     * @param altitude
     * @param unit unit of input data
     */
    public GeodesicCoordinates(double latitude, double longitude, double altitude, AngleUnit unit) {
        // Only the two angles are converted, and altitude is taken as metres whatever unit is.
        this(Convertor.toRad(latitude, unit), Convertor.toRad(longitude, unit), altitude);
    }

    public GeodesicCoordinates(GeodesicCoordinates coor) {
        this(coor.getLatitude(), coor.getLongitude(), coor.getAltitude());
    }
    
    public GeodesicCoordinates(String lat, String lon, String alt) {
        // The parsed values go straight to the radian constructor, so the results of str2dd are
        // stored as radians without further conversion.
        this(Convertor.str2dd(lat), Convertor.str2dd(lon), Convertor.str2double(alt));
    }
    
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }
    
    /**
     * Getters methods with unit change
     * @return value converted from rad to deg
     */
    public double getLatitudeInDeg(){
        // A stored latitude of π/4 returns 45.
        return (getLatitude()*Convertor.RAD2DEG);
    }

    public double getLongitudeInDeg(){
        return (getLongitude()*Convertor.RAD2DEG);
    }

    public double getAltitudeInDeg(){
        // Altitude is a length: it stays in metres, with no degree form.
        return getAltitude();
    }

    public String toStringDeg() {
        // Angles are printed in degrees to three decimals and altitude in metres to two;
        // Locale.ENGLISH keeps the decimal point.
        return String.format(Locale.ENGLISH, "Geodesic  %6.3f %6.3f %9.2f", (Convertor.RAD2DEG * this.getLatitude()), (Convertor.RAD2DEG * this.getLongitude()), this.getAltitude());
    }

    public String toStringRadian() {
        return String.format(Locale.ENGLISH, "Geodesic  %6.3f %6.3f %9.2f", this.getLatitude(), this.getLongitude(), this.getAltitude());
    }

    public String toStringDMSDetail() {
        return "Geodesic [lat, lon, alt] -> " + toStringDMS();
    }

    public String toStringDMS() {
        // Widths 12, 13 and 10 pad the latitude, longitude and altitude text so that rows line up.
        return String.format("%12s, %13s, %10s", Convertor.dd2StrLat(this.getLatitude()), Convertor.dd2StrLon(this.getLongitude()), Convertor.dd2StrAltMeter(this.getAltitude()));
    }

    
    @Override
    public double[] toArray() {
        // Order is latitude, longitude, altitude, with the angles in radians.
        final double[] array = new double[] {latitude, longitude, altitude};
        return array;
    }

    @Override
    public String toString() {
        return toStringDMSDetail();
    }  
}
