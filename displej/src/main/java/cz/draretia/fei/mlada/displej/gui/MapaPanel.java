package cz.draretia.fei.mlada.displej.gui;

import cz.draretia.fei.mlada.displej.convertor.Convertor;
import cz.draretia.fei.mlada.displej.convertor.GeodeticCoord;
import cz.draretia.fei.mlada.displej.data.Letadla;
import cz.draretia.fei.mlada.displej.data.Mapa;
import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;
import cz.draretia.fei.mlada.displej.rozhrani.INastaveniZobrazeni;
import cz.draretia.fei.mlada.displej.rozhrani.ITransferable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Hlavní panel. Obsahuje příslušné data a kreslí je na plochu pomocí korespondujícího PainterAdapter
 */
public class MapaPanel extends JPanel implements ITransferable {

    private PainterAdapter painterAdapter;
    private final INastaveniZobrazeni settings;

    private Point mStart;

    private GeodeticCoord ref;
    private double refX, refY, refZ;

    private double realMinX, realMaxX, realMinY, realMaxY;
    
    private double pomerX = 0, pomerY = 0;

    private Mapa mapa;
    private Letadla letadla;

    // Nastaví meze do panelu.
    public final void setBounds(double rMinX, double rMaxX, double rMinY, double rMaxY) {

        realMinX = rMinX;
        realMaxX = rMaxX;
        realMinY = rMinY;
        realMaxY = rMaxY;

        this.repaint();
    }

    public void setMapa(Mapa mapa) {
        this.mapa = mapa;
    }

    public void setLetadla(Letadla letadla) {
        this.letadla = letadla;
    }

    /**
     * @return the painterAdapter
     */
    public PainterAdapter getPainterAdapter() {
        // This builds a fresh adapter from getGraphics, which returns null while the panel is not
        // displayable. The painterAdapter field is left unchanged.
        Graphics2D g2d = (Graphics2D) this.getGraphics();
        return new PainterAdapter(this, g2d, settings);
    }

    /**
     * Převod z reálné do pixelové soustavy bodů. Metoda implementovaná z Interface ITransferable
     */
    @Override
    public int realToPixX(double xReal) {
        // Example: the range -800000..800000 on an 800 px panel maps xReal 0 to pixel 400. A zero
        // span, as with a panel of width 0, makes the double division infinite or NaN. The int
        // cast then turns it into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        pomerX = realMaxX - realMinX;
        return (int) ((xReal - realMinX) * getWidth() / pomerX);
    }
 
    /**
     * Převod z reálné do pixelové soustavy bodů. Metoda implementovaná z Interface ITransferable
     */
    @Override
    public int realToPixY(double yReal) {
        // With realMinY above realMaxY the span is negative, so larger real Y values land nearer
        // the top of the panel.
        pomerY = realMaxY - realMinY;
        return (int) ((yReal - realMinY) * getHeight() / pomerY);
    }

    /**
     * Převod z pixelové do reálné soustavy bodů.
     */
    private double pixToRealX(int xPix) {
        pomerX = realMaxX - realMinX;
        return xPix * pomerX / getWidth() + realMinX;
    }

    /**
     * Převod z pixelové do reálné soustavy bodů.
     */
    private double pixToRealY(int yPix) {
        pomerY = realMaxY - realMinY;
        return yPix * pomerY / getHeight() + realMinY;
    }

    /**
     * Vygenerovaný konstruktor, inicializuje se zde hraniční body mapy,
     *
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    public MapaPanel(INastaveniZobrazeni settings) {
        initComponents();

        this.settings = settings;
        // This is the default range until the first resizeMapa. Y runs from 500000 at the top to
        // -500000 at the bottom.
        this.setBounds(-500000, 500000, 500000, -500000);

        initConvertor();
    }

    /**
     * Nastaví referenční pozici konvertoru
     */
    private void initConvertor() {
        refX = 17.000278;
        refY = 48.708056;
        refZ = 0.0;
        
        ref = new GeodeticCoord(refX, refY, refZ);
        Convertor.setRefPosition(ref);
    }
    /**
     * Hlavní PAINT funkce, volá se každou sekundu
     * @param g 
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        // A new adapter is made on every paint so that it wraps the Graphics of this paint.
        painterAdapter = new PainterAdapter(this, g2d, settings);

        g.setColor(painterAdapter.getBarvaPozadiMapy());
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        // The map is painted before the aircraft so the aircraft stay on top. Each is skipped
        // until its setter has been called.
        if(mapa != null) {
            mapa.paint(painterAdapter);
        }
        
        if(letadla != null) {
            letadla.paint(painterAdapter);
        }
    }
    private void initComponents() {

        setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        setPreferredSize(new Dimension(500, 500));
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                formMouseDragged(evt);
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 398, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 298, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Aktuální pozice myši při zmáčknuté levé klávese. Slouží pro posunutí celého okna mapy 
     * po obrázku.
     * @param evt 
     */
    private void formMousePressed(MouseEvent evt) {
        mStart = evt.getPoint();
    }

    /**
     * Posunutí zobrazení okna mapy po obrázku - "pomalé rozmazání".
     * @param evt 
     */
    private void formMouseDragged(MouseEvent evt) {
        Point mEnd = evt.getPoint();
        int posun = 3;
        
        // korekce posunu
        if (Math.abs(mEnd.x - mStart.x) > posun || Math.abs(mEnd.y - mStart.y) > posun) {
            
            // After resizeMapa realMinX is negative, so koef is negative and the reference moves
            // against the drag. Example: realMinX -800000 on an 800 px panel gives koef -1000, and
            // a 60 px drag to the right lowers refX by 1.0.
            double koef = realMinX / getWidth();
            
            double difX = ((mEnd.x - mStart.x) / 60000.0) * koef;
            double difY = ((mStart.y - mEnd.y) / 60000.0) * koef;
            
            refX += difX;
            refY += difY;
            
            ref = new GeodeticCoord(refX, refY, refZ);
            // Moving the reference changes the conversion for everything painted afterwards, while
            // the panel's real bounds stay as they were.
            Convertor.setRefPosition(ref);
            
            repaint();
            mStart = mEnd;
        }
    }
}
