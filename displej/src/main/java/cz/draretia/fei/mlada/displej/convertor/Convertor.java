package cz.draretia.fei.mlada.displej.convertor;

/**
 * Trida Convertor je singleton. Zajistuje prevod mezi geodetickymi souradnicemi
 * a lokalni souradnicovou soustavou ENU.
 */
public class Convertor {

    private final static Convertor INSTANCE = new Convertor();
    private static Geodetic2local convertor;
    private static boolean isRef = false;

    private Convertor() {
    }

    /**
     * Metoda getInstance vraci jedinou instanci tridy convertor.
     *
     * @return vraci instanci tridy
     */
    public static Convertor getInstance() {
        // Any use before setRefPosition fails here, so every paint path needs the reference
        // position set first.
        if (!isRef) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        return INSTANCE;
    }

    /**
     * Metoda setRefPosition nastavuje referencni pozici pro prevod geodetickych
     * souradnic do lokalnich souradnic. Pokud neni nastavena, tak konvertor
     * nefunguje.
     *
     * @param ref - referencni geodeticke souradnice
     */
    public static void setRefPosition(GeodeticCoord ref) {
        // Semi-major axis in metres and flattening of the ellipsoid; calling this again replaces
        // the reference for all later conversions.
        convertor = new Geodetic2local(ref, 6.378137E06, 0.0033528106783495015);
        isRef = true;
    }

    /**
     * Metoda convert konvertuje geodeticke souradnice do lokalnich souradnic.
     *
     * @param coord - geodeticke souradnice
     * @return Vraci souradnice v ENU souradnicovem systemu.
     */
    public LocalCoord convert(GeodeticCoord coord) {
        return convertor.calcLocal(coord);
    }

}
