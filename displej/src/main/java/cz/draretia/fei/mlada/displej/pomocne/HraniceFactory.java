/*
 * Builds a Hranice one coordinate at a time: newHranice starts an empty border, addSouradnice
 * parses "lat,lon" text and appends it, and doneHranice returns the border. newHranice must run
 * first, because the field starts null and doneHranice then throws a NullPointerException.
 */
package cz.draretia.fei.mlada.displej.pomocne;

import cz.draretia.fei.mlada.displej.convertor.GeodeticCoord;
import cz.draretia.fei.mlada.displej.data.Hranice;

import java.util.Objects;

public class HraniceFactory {
    private Hranice hranice;

    public HraniceFactory() {
    }

    public void newHranice() {
        hranice = new Hranice();
    }

    public void addSouradnice(String souradnice) {
        try {
            String[] str = souradnice.split(",");
            double lat = Double.parseDouble(str[0]);
            double lon = Double.parseDouble(str[1]);
            // Longitude is passed before latitude, the reverse of the text order, and altitude is
            // fixed at zero.
            GeodeticCoord coord = new GeodeticCoord(lon, lat, 0d);
            hranice.addGeodeticCoord(coord);
        } catch (Exception e) {
            System.err.println("Chyba při převodu na souřadnice:\n" + e);
        }
    }

    public Hranice doneHranice() throws UnsupportedOperationException {
        return Objects.requireNonNull(hranice, "Nebyla vytvořená nová hranice.");
    }

}
