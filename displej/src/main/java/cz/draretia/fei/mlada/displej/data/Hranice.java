/*
 * Stores boundary points in insertion order and paints them as a chain of lines. Each point is
 * converted to local coordinates through the Convertor singleton at paint time, so
 * Convertor.setRefPosition must run first.
 */
package cz.draretia.fei.mlada.displej.data;

import cz.draretia.fei.mlada.displej.convertor.Convertor;
import cz.draretia.fei.mlada.displej.convertor.GeodeticCoord;
import cz.draretia.fei.mlada.displej.convertor.LocalCoord;
import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;
import cz.draretia.fei.mlada.displej.rozhrani.IHranice;
import cz.draretia.fei.mlada.displej.rozhrani.IPaintable;

import java.util.ArrayList;

public class Hranice implements IHranice, IPaintable {

    private final ArrayList<GeodeticCoord> hranice;

    public Hranice() {
        hranice = new ArrayList<>();
    }

    @Override
    public void addGeodeticCoord(GeodeticCoord geocoord) {
        hranice.add(geocoord);
    }

    @Override
    public void paint(PainterAdapter painter) {
        // Fewer than three points draw nothing. Four points give segments 0-1, 1-2 and 2-3, with
        // no closing segment back to point 0.
        if (hranice.size() > 2) {
            for (int i = 1; i < hranice.size(); i++) {
                LocalCoord lc1 = Convertor.getInstance().convert(hranice.get(i - 1));
                LocalCoord lc2 = Convertor.getInstance().convert(hranice.get(i));
                paintLine(lc1, lc2, painter);
            }
        }
    }

    private void paintLine(LocalCoord lc1, LocalCoord lc2, PainterAdapter painter) {
        // Height is dropped: only X and Y reach the painter.
        painter.drawLine(lc1.getX(), lc1.getY(), lc2.getX(), lc2.getY(), painter.getBarvaHranice());
    }

}
