/*
 * Supplies five colours and five show flags that painting code reads, for example through
 * PainterAdapter.
 */
package cz.draretia.fei.mlada.displej.rozhrani;

import java.awt.Color;

public interface INastaveniZobrazeni {
    Color getBarvaPozadiMapy();

    Color getBarvaLetadla();

    Color getBarvaDrahaLetadla();

    Color getBarvaPopisekLetadla();

    Color getBarvaHranice();

    boolean showID();

    boolean showLat();

    boolean showLon();

    boolean showIdentita();

    boolean showVyska();
}
