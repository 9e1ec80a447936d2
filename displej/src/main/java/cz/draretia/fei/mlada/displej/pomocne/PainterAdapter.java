/*
 * Wraps a Graphics2D with a coordinate mapper so callers can draw in real-world coordinates. Each
 * draw method converts x and y to pixels through the ITransferable and then draws with AWT. Every
 * display setting is forwarded to the INastaveniZobrazeni it holds, so one argument gives painted
 * objects both drawing and their colours and visibility flags.
 */
package cz.draretia.fei.mlada.displej.pomocne;

import cz.draretia.fei.mlada.displej.rozhrani.INastaveniZobrazeni;
import cz.draretia.fei.mlada.displej.rozhrani.ITransferable;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Agregace
 */
public class PainterAdapter implements INastaveniZobrazeni{
    private final Graphics2D graphics;
    private final ITransferable transfer;
    private final INastaveniZobrazeni settings;

    public PainterAdapter(ITransferable transferable, Graphics2D graphics2D, INastaveniZobrazeni settings){
        this.graphics = graphics2D;
        transfer = transferable;
        this.settings = settings;

    }

    public Graphics2D getGraphics2D(){
        return graphics;
    }

    public ITransferable getTransfer(){
        return transfer;
    }

    public void fillOval(double x, double y, int w, int h, Color c){
        fillOval(x,y,w,h,0,0,c);
    }

    /**
     * The real point maps to the oval's top-left corner, and difX and difY shift it in pixels. For
     * example, a point mapping to (100, 50) with difX = -3, difY = -3 and w = h = 6 gives an oval
     * spanning (97, 47) to (103, 53), centred on the point.
     */
    public void fillOval(double x, double y, int w, int h, int difX, int difY,Color c){
        int posX = transfer.realToPixX(x);
        int posY = transfer.realToPixY(y);
        graphics.setColor(c);
        graphics.fillOval(posX+difX,posY+difY,w,h);
    }

    public void drawOval(double x, double y, int w, int h, Color c){
        drawOval(x, y, w, h, 0, 0, c);
    }

    public void drawOval(double x, double y, int w, int h, int difX, int difY, Color c){
        int posX = transfer.realToPixX(x);
        int posY = transfer.realToPixY(y);
        graphics.setColor(c);
        graphics.drawOval(posX + difX, posY + difY, w, h);
    }

    public void drawLine(double x1, double y1, double x2, double y2, Color c){
        int posX1 = transfer.realToPixX(x1);
        int posX2 = transfer.realToPixX(x2);

        int posY1 = transfer.realToPixY(y1);
        int posY2 = transfer.realToPixY(y2);

        graphics.setColor(c);
        graphics.drawLine(posX1, posY1, posX2, posY2);
    }

    /**
     * Unlike the shape methods, this sets no colour, so the text uses whatever colour the last
     * call left on the Graphics2D. difX and difY offset the text baseline in pixels.
     */
    public void drawString(String str, double x, double y, int difX, int difY){
        int posX = transfer.realToPixX(x);
        int posY = transfer.realToPixY(y);

        graphics.drawString(str, posX+difX, posY+difY);
    }

    /**
     * Each getter and show flag below returns the wrapped settings' value unchanged.
     */
    @Override
    public Color getBarvaPozadiMapy() {
        return settings.getBarvaPozadiMapy();
    }

    @Override
    public Color getBarvaLetadla() {
        return settings.getBarvaLetadla();
    }

    @Override
    public Color getBarvaDrahaLetadla() {
        return settings.getBarvaDrahaLetadla();
    }

    @Override
    public Color getBarvaPopisekLetadla() {
        return settings.getBarvaPopisekLetadla();
    }

    @Override
    public Color getBarvaHranice() {
        return settings.getBarvaHranice();
    }

    @Override
    public boolean showID() {
        return settings.showID();
    }

    @Override
    public boolean showLat() {
        return settings.showLat();
    }

    @Override
    public boolean showLon() {
        return settings.showLon();
    }

    @Override
    public boolean showIdentita() {
        return settings.showIdentita();
    }

    @Override
    public boolean showVyska() {
        return settings.showVyska();
    }
}
