package cz.draretia.fei.mlada.displej.convertor;

/**
 * Trida GeodeticCoord uchovava geodeticke souradnice. Zadavaji se ve
 * stupnich, vraci se v radianech, jak je cte Geodetic2local.
 */
public class GeodeticCoord {

    private final double lon;
    private final double lat;
    private final double alt;

    /**
     * @param lon zemepisna delka ve stupnich
     * @param lat zemepisna sirka ve stupnich
     * @param alt vyska v metrech
     */
    public GeodeticCoord(double lon, double lat, double alt) {
        this.lon = Math.toRadians(lon);
        this.lat = Math.toRadians(lat);
        this.alt = alt;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lon;
    }

    public double getAltitude() {
        return alt;
    }
}
