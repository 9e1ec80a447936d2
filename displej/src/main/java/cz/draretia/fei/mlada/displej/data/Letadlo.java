/*
 * Holds one aircraft's current position, height, identity text and ID, together with the positions
 * it has left. aktualizace moves the current position into the history before taking the new one.
 * paint draws the current dot, the history dots, a text label and a heading line, in that order.
 * Every step converts positions through the Convertor singleton, built as GeodeticCoord(lon, lat,
 * 0). Height therefore never moves the drawn point, and the reference position must be set first.
 */
package cz.draretia.fei.mlada.displej.data;

import cz.draretia.fei.mlada.displej.convertor.Convertor;
import cz.draretia.fei.mlada.displej.convertor.GeodeticCoord;
import cz.draretia.fei.mlada.displej.convertor.LocalCoord;
import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;
import cz.draretia.fei.mlada.displej.rozhrani.ILetadlo;

import java.util.ArrayList;

/**
 * Trida Letadlo, poskytuje informace o aktualnim letadle a historii jeho
 * poloh.
 */
public class Letadlo implements ILetadlo {

    private double lat;
    private double lon;
    private int vyska;
    private String ident;
    private final int id;
    /**
     * Earlier positions in arrival order, always with height 0; grows by one per aktualizace and
     * is never trimmed.
     */
    private final ArrayList<GeodeticCoord> historie;

    public Letadlo(double lat, double lon, int id) {
        this.vyska = 0;
        this.ident = "";
        this.historie = new ArrayList<>();
        this.lat = lat;
        this.lon = lon;
        this.id = id;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setVyska(int vyska) {
        this.vyska = vyska;
    }

    @Override
    public int getVyska() {
        return this.vyska;
    }

    @Override
    public String getIdent() {
        return this.ident;
    }

    @Override
    public double getLat() {
        return this.lat;
    }

    @Override
    public double getLon() {
        return this.lon;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public void paint(PainterAdapter painter) {
        // Order matters: later steps draw over earlier ones, so the label and heading line lie on
        // top of the dots.
        this.vykresliLetadlo(painter);
        this.vykresliHistorii(painter);
        this.vykresliPopis(painter);
        this.vykresliSmer(painter);
    }

    @Override
    public void aktualizace(ILetadlo letadlo) {
        // The old position is saved before it is overwritten, so the last history entry is the
        // position just left, which vykresliSmer uses. ident is not taken from the update.
        this.historie.add(new GeodeticCoord(this.lon, this.lat, 0));
        this.lon = letadlo.getLon();
        this.lat = letadlo.getLat();
        this.vyska = letadlo.getVyska();
    }

    private void vykresliLetadlo(PainterAdapter painter) {
        GeodeticCoord geo = new GeodeticCoord(this.lon, this.lat, 0);
        LocalCoord lc = Convertor.getInstance().convert(geo);
        // Offset -4 is minus half the size 8, matching size 2 and offset -1 for the history dots.
        painter.fillOval(lc.getX(), lc.getY(), 8, 8, -4, -4, painter.getBarvaLetadla());
    }

    private void vykresliHistorii(PainterAdapter painter) {
        for (GeodeticCoord geoCoord : this.historie) {
            LocalCoord lc = Convertor.getInstance().convert(geoCoord);
            painter.fillOval(lc.getX(), lc.getY(), 2, 2, -1, -1, painter.getBarvaDrahaLetadla());
        }
    }

    private void vykresliPopis(PainterAdapter painter) {
        painter.getGraphics2D().setColor(painter.getBarvaPopisekLetadla());
        GeodeticCoord geo = new GeodeticCoord(this.lon, this.lat, 0);
        LocalCoord lc = Convertor.getInstance().convert(geo);
        String str;
        // Each enabled field takes the next 10*radek offset. With ID and height on and identity
        // off, ID sits at 10 and height at 20.
        int radek = 1;
        if (painter.showID()) {
            str = "ID: " + this.id;
            painter.drawString(str, lc.getX(), lc.getY(), 10, 10 * radek);
            radek++;
        }
        if (painter.showIdentita()) {
            str = "Identita: " + this.ident;
            painter.drawString(str, lc.getX(), lc.getY(), 10, 10 * radek);
            radek++;
        }
        if (painter.showVyska()) {
            str = "Vyska: " + this.vyska + "m";
            painter.drawString(str, lc.getX(), lc.getY(), 10, 10 * radek);
            radek++;
        }
        if (painter.showLat()) {
            str = "LAT: " + this.lat;
            painter.drawString(str, lc.getX(), lc.getY(), 10, 10 * radek);
            radek++;
        }
        if (painter.showLon()) {
            str = "LON: " + this.lon;
            painter.drawString(str, lc.getX(), lc.getY(), 10, 10 * radek);
            radek++;
        }

    }

    private void vykresliSmer(PainterAdapter painter) {
        // A new aircraft without history gets no heading line.
        if (!this.historie.isEmpty()) {
            int delkaCary = 30;
            //coord v nejnovejsim zaznamu ulozenem v historii
            GeodeticCoord geoCoord = this.historie.get(this.historie.size() - 1);
            //coord v bezne pozici letadla
            GeodeticCoord actCoord = new GeodeticCoord(this.lon, this.lat, 0);
            //prevedeni coordinaty
            LocalCoord lcCoord = Convertor.getInstance().convert(geoCoord);
            LocalCoord actLCCoord = Convertor.getInstance().convert(actCoord);
            //rozdil coordinat
            double difX = actLCCoord.getX() - lcCoord.getX();
            double difY = actLCCoord.getY() - lcCoord.getY();
            //uhel pod kterym je usecka od historicke pozice
            double uhel = Math.atan2(difY, difX);
            //posun pozice pro kresleni
            int x = (int) (delkaCary * Math.cos(uhel));
            int y = (int) (delkaCary * Math.sin(uhel));
            // pozice pro kresleni (pocatek)
            int posX = painter.getTransfer().realToPixX(actLCCoord.getX());
            // The line is drawn straight in pixels from these ints, so it stays 30 long whatever
            // the scale.
            int posY = painter.getTransfer().realToPixY(actLCCoord.getY());

            painter.getGraphics2D().setColor(painter.getBarvaLetadla());
            // Graphics2D y grows downward, so subtracting y turns a positive local Y into an
            // upward stroke.
            painter.getGraphics2D().drawLine(posX, posY, posX + x, posY - y);
        }
    }
}
