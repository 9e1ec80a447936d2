package cz.draretia.fei.mlada.displej.convertor;

/**
 * Trida Geodetic2local slouzi k prepoctu ze souradnic Geocentrickych do
 * lokalnich souradnic. Jedna se o zpetnou projekci.
 *
 * Na provedeni vysledne transformace je treba tyto vypocty: X = -sin (lon0) *
 * (Xg-T1) + cos (lon0) * (Yg-T2) Y = -sin(lat0) * cos(lon0) * (Xg-T1) -
 * sin(lat0) * sin(lon0) * (Yg-T2) + cos(lat0) * (Zg-T3) Z = cos(lat0) *
 * cos(lon0) * (Xg-T1) + cos (lat0) * sin(lon0) * (Yg-T2) + sin (lat0) *
 * (Zg-T3);
 */
public class Geodetic2local {

    //Referencni strana
    private final double refLat;
    private final double refLon;
    private final double refHeight;

    //Vstupni strana
    private final double a;
    private final double f;
    private final double e; // Vypocita e z f
    private final double e2;

    //Transformacni parametry ze stredu do referencniho systemu
    private final double nR;
    /**
     * Sines and cosines of the reference point are computed once here because every calcLocal call
     * reuses them; angles are in radians.
     */
    private final double mSinLon;
    private final double pCosLon;
    private final double mSinLatxCosLon;
    private final double mSinLatxSinLon;
    private final double pCosLat;
    private final double pCosLatxCosLon;
    private final double pCosLatxSinLon;
    private final double pSinLat;

    //Vypocet posunu pro prepocet z centricke do referencni soustavy
    private final double T1;
    private final double T2;
    private final double T3;
    //Geodeticke souradnice
    private double lat;
    private double lon;
    private double alt;

    //Stredove souradnice
    private double geoX;
    private double geoY;
    private double geoZ;

    /**
     * Konstruktor Geodetic2local vyzaduje geodeticke souradnice referencniho
     * bodu a parametry elipsoidu.
     *
     * @param ref ma ulozeni v tomto poradi (lon, lat, alt)
     * @param a polomer Zeme
     * @param f zplosteni Zeme
     */
    public Geodetic2local(GeodeticCoord ref, double a, double f) {
        //Referencni strana
        this.refLat = ref.getLatitude();
        this.refLon = ref.getLongitude();
        this.refHeight = ref.getAltitude();
        //Vstupni strana
        this.a = a;
        this.f = f;
        // Eccentricity from flattening: f ≈ 0.0033528 gives e2 = f(2 - f) ≈ 0.0066944 and e ≈
        // 0.0818.
        this.e = Math.sqrt(f * (2 - f));
        this.e2 = e * e;
        //Transformacni parametry ze stredu do referencniho systemu
        this.nR = a / Math.sqrt(1 - e2 * Math.sin(refLat) * Math.sin(refLat));
        this.mSinLon = -Math.sin(refLon);
        this.pCosLon = Math.cos(refLon);
        this.mSinLatxCosLon = -Math.sin(refLat) * Math.cos(refLon);
        this.mSinLatxSinLon = -Math.sin(refLat) * Math.sin(refLon);
        this.pCosLat = Math.cos(refLat);
        this.pCosLatxCosLon = Math.cos(refLat) * Math.cos(refLon);
        this.pCosLatxSinLon = Math.cos(refLat) * Math.sin(refLon);
        this.pSinLat = Math.sin(refLat);
        //Vypocet posunu pro prepocet z centricke do referencni soustavy
        this.T1 = (nR + refHeight) * Math.cos(refLat) * Math.cos(refLon);
        this.T2 = (nR + refHeight) * Math.cos(refLat) * Math.sin(refLon);
        this.T3 = (nR * (1 - e2) + refHeight) * Math.sin(refLat);
    }

    /**
     * Metoda calcLocal vraci prepocet ze zadaneho bodu Geodetickech souradnic
     * do lokalni souradnicoveho systemu ENU
     *
     * @param geo - a lattitude a longitude v radianech
     * @return souradnice bodu v lokalnim systemu ENU
     */
    public LocalCoord calcLocal(GeodeticCoord geo) {
        // Must run first, since the three rows below read geoX, geoY and geoZ set by it.
        calcCentric(geo);
        //X = -sin(lon0) * (Xg - T1) + cos(lon0) * (Yg - T2)
        double x = mSinLon * (geoX - T1) + pCosLon * (geoY - T2);
        //Y = -sin(lat0) * cos(lon0) * (Xg - T1) - sin(lat0) * sin(lon0) * (Yg - T2) + cos(lat0) * (Zg - T3)
        double y = mSinLatxCosLon * (geoX - T1) + mSinLatxSinLon * (geoY - T2) + pCosLat * (geoZ - T3);
        //Z = cos(lat0) * cos(lon0) * (Xg - T1) + cos(lat0) * sin(lon0) * (Yg - T2) + sin(lat0) * (Zg - T3)
        double z = pCosLatxCosLon * (geoX - T1) + pCosLatxSinLon * (geoY - T2) + pSinLat * (geoZ - T3);
        return new LocalCoord(x, y, z);
    }

    private void calcCentric(GeodeticCoord geo) {
        this.lat = geo.getLatitude();
        this.lon = geo.getLongitude();
        this.alt = geo.getAltitude();
        final double cosLat = Math.cos(lat);
        final double cosLon = Math.cos(lon);
        final double sinLon = Math.sin(lon);
        final double sinLat = Math.sin(lat);
        // Polomer krivosti v prvnim vertikalu bodu samotneho, ne referencniho bodu
        final double n = a / Math.sqrt(1 - e2 * sinLat * sinLat);
        geoX = (n + alt) * cosLat * cosLon;
        geoY = (n + alt) * cosLat * sinLon;
        geoZ = (n * (1 - e2) + alt) * sinLat;
    }
}
