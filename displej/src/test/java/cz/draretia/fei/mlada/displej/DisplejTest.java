/*
 * Tests the display program through its public pieces: reading aircraft records from a CSV file
 * and stepping them through time, converting geodetic points to local metres around a fixed
 * reference point, drawing border polylines read from a text file, and the Swing main frame's
 * layout and repaint behaviour. The reference point is set once, before any test converts a
 * coordinate. Input files go into a fresh temporary directory. The Swing tests run on the event
 * dispatch thread and dispose the frame in a finally block, so a failed assertion still releases
 * it.
 */
package cz.draretia.fei.mlada.displej;

import cz.draretia.fei.mlada.displej.convertor.Convertor;
import cz.draretia.fei.mlada.displej.convertor.GeodeticCoord;
import cz.draretia.fei.mlada.displej.convertor.LocalCoord;
import cz.draretia.fei.mlada.displej.data.Letadla;
import cz.draretia.fei.mlada.displej.data.Mapa;
import cz.draretia.fei.mlada.displej.gui.MainForm;
import cz.draretia.fei.mlada.displej.gui.MapaPanel;
import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;
import cz.draretia.fei.mlada.displej.pomocne.ReaderCSV;
import cz.draretia.fei.mlada.displej.pomocne.ReaderFile;
import cz.draretia.fei.mlada.displej.rozhrani.ILetadlo;
import cz.draretia.fei.mlada.displej.rozhrani.INastaveniZobrazeni;
import cz.draretia.fei.mlada.displej.rozhrani.ITransferable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

class DisplejTest {

    /**
     * JUnit injects a new temporary directory for each test, so the CSV and border files of one
     * test never meet another's.
     */
    @TempDir
    Path dir;

    /**
     * Runs once before all tests; the conversion test expects this point to map to (0, 0), so it
     * must be set before any convert call. GeodeticCoord takes longitude first, so 17.000278 is
     * the longitude and 48.708056 the latitude.
     */
    @BeforeAll
    static void reference() {
        // the same reference point MapaPanel sets
        Convertor.setRefPosition(new GeodeticCoord(17.000278, 48.708056, 0));
    }

    /**
     * Builds a 58-field semicolon row of "x" fillers and sets only the fields the test reads: time
     * at 1, latitude and longitude at 21 and 22 scaled by 1e7 and rounded (48.5 becomes
     * 485000000), height at 32, id at 35 and ident at 57.
     */
    private static String row(long cas, double lat, double lon, int vyska, int id, String ident) {
        String[] c = new String[58];
        java.util.Arrays.fill(c, "x");
        c[1] = "" + cas;
        c[21] = "" + Math.round(lat * 1e7);
        c[22] = "" + Math.round(lon * 1e7);
        c[32] = "" + vyska;
        c[35] = "" + id;
        c[57] = ident;
        return String.join(";", c);
    }

    /**
     * Indexes aircraft by ID so the assertions do not depend on the order the collection yields
     * them; a repeated ID keeps the last one seen.
     */
    private static Map<Integer, ILetadlo> byId(Letadla letadla) {
        Map<Integer, ILetadlo> m = new HashMap<>();
        letadla.forEach(l -> m.put(l.getID(), l));
        return m;
    }

    @Test
    void zaznamyCtouSeAKrokujiPoCasech() throws Exception {
        Path f = dir.resolve("letadla.csv");
        // Rows are deliberately out of time order (11 before 10), and one row has only two fields,
        // to check that the reader orders by time and skips what it cannot parse.
        Files.write(f, List.of(
                row(11, 48.6, 16.9, 9000, 1, "OKA"),
                row(10, 48.5, 16.8, 8000, 1, "OKA"),
                row(10, 49.0, 17.5, 11000, 2, "CSA"),
                "chybny;radek",
                row(12, 48.7, 17.0, 9500, 1, "OKA")));
        Letadla letadla = new Letadla();
        new ReaderCSV(letadla).readCSV(f.toString());

        // the first step is the smallest time; the malformed row is skipped
        Map<Integer, ILetadlo> m = byId(letadla);
        assertEquals(2, m.size());
        assertEquals(48.5, m.get(1).getLat(), 1e-9);
        assertEquals(16.8, m.get(1).getLon(), 1e-9);
        assertEquals(8000, m.get(1).getVyska());
        assertEquals("CSA", m.get(2).getIdent());

        // The file holds the times 10, 11 and 12, so two updates move from the first step to the
        // last, where aircraft 1 is at 48.7 and 9500.
        letadla.aktualizace();
        letadla.aktualizace();
        m = byId(letadla);
        assertEquals(48.7, m.get(1).getLat(), 1e-9);
        assertEquals(9500, m.get(1).getVyska());
        // an aircraft missing from later steps stays where it was
        assertEquals(49.0, m.get(2).getLat(), 1e-9);
    }

    @Test
    void bodSeveroVychodneLeziVKladnychSouradnicich() {
        // Both longitude and latitude are raised by 0.1 degree, so x (east) and y (north) must
        // both come out positive. The 100 m tolerance leaves room for the rough per-degree figures
        // in the expected values.
        LocalCoord lc = Convertor.getInstance().convert(new GeodeticCoord(17.000278 + 0.1, 48.708056 + 0.1, 0));
        // 0.1 deg of latitude is about 11.1 km, 0.1 deg of longitude at 48.7 N about 7.4 km
        assertEquals(7360, lc.getX(), 100);
        assertEquals(11120, lc.getY(), 100);
        // The reference point itself must land on the origin within a millimetre.
        LocalCoord ref = Convertor.getInstance().convert(new GeodeticCoord(17.000278, 48.708056, 0));
        assertEquals(0, ref.getX(), 1e-3);
        assertEquals(0, ref.getY(), 1e-3);
    }

    @Test
    void hraniceSeKresliKolemReferencnihoBodu() throws Exception {
        Path f = dir.resolve("hranice.txt");
        // a square of about +-7 km around the reference point, one two-point border (not drawn)
        // and points after the last END (never added)
        Files.write(f, List.of("48.645,16.905", "48.645,17.095", "48.771,17.095", "48.771,16.905", "48.645,16.905",
                "END", "49.5,16.0", "49.6,16.1", "END", "49.0,17.0"));
        Mapa mapa = new Mapa();
        new ReaderFile(mapa).readFile(f.toString());

        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // 100 m a pixel, north up, the reference point in the middle
        ITransferable transfer = new ITransferable() {
            // The cast truncates toward zero, e.g. x = -7000 m gives 100 - 70 = 30 px and x = 6700
            // m gives 167 px.
            public int realToPixX(double real) {
                return (int) (100 + real / 100);
            }

            // The sign is flipped because image y grows downward, so a point 7000 m north lands at
            // y = 30.
            public int realToPixY(double real) {
                return (int) (100 - real / 100);
            }
        };
        // The dynamic proxy answers every settings call: colour methods get red and all others get
        // TRUE, so every layer is switched on and all drawing is in one colour the test can count.
        INastaveniZobrazeni nastaveni = (INastaveniZobrazeni) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INastaveniZobrazeni.class},
                (p, m, a) -> m.getReturnType() == Color.class ? Color.RED : Boolean.TRUE);
        mapa.paint(new PainterAdapter(transfer, img.createGraphics(), nastaveni));

        int red = Color.RED.getRGB();
        int[] sloupec = new int[200];
        int[] radek = new int[200];
        int pocet = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                if (img.getRGB(x, y) == red) {
                    sloupec[x]++;
                    radek[y]++;
                    pocet++;
                }
            }
        }
        // the sides stand about 70 px from the middle: north y 30, south y 170, west x 30, east x 167
        assertTrue(radek[29] + radek[30] + radek[31] > 100, "north edge");
        assertTrue(radek[169] + radek[170] + radek[171] > 100, "south edge");
        assertTrue(sloupec[29] + sloupec[30] + sloupec[31] > 100, "west edge");
        // Column 100 crosses the square's inside, where only the north and south sides should
        // cross it.
        assertTrue(sloupec[100] < 5, "inside");
        // only the square's four sides of about 140 px
        assertTrue(pocet > 500 && pocet < 620, "pixels: " + pocet);
    }

    /**
     * Searches depth first through nested containers and adds each match before the matches inside
     * it.
     */
    private static <T extends Component> List<T> najdi(Container c, Class<T> typ) {
        List<T> l = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k)) l.add(typ.cast(k));
            if (k instanceof Container) l.addAll(najdi((Container) k, typ));
        }
        return l;
    }

    // at 1 : 1000 one pixel covers 2000 m on both axes: 200 km are 100 px
    // f.validate() is the layout that Swing does before the next paint of a shown frame
    private static void meritko(MainForm f, MapaPanel p, String kdy) {
        f.validate();
        // Differences are compared rather than absolute pixels, so the check holds wherever the
        // map's centre lands after a relayout.
        assertEquals(100, p.realToPixX(200000) - p.realToPixX(0), kdy + " x");
        assertEquals(100, p.realToPixY(0) - p.realToPixY(200000), kdy + " y");
    }

    /**
     * Hiding the table or the controls changes the map panel's size; the test expects the scale of
     * 100 px per 200 km to stay the same at each step and after both are shown again.
     */
    @Test
    void skrytiTabulkyAOvladaniDrziMeritkoMapy() throws Exception {
        // invokeAndWait runs the block on the event dispatch thread and wraps any exception it
        // throws, so a failed assertion inside still fails the test.
        SwingUtilities.invokeAndWait(() -> {
            MainForm f = new MainForm();
            try {
                // pack sizes the components without showing the frame, which the later validate
                // calls rely on.
                f.pack();
                // the first frame paint sets the map's extent; the frame is never shown, so no other paint follows
                f.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics());
                MapaPanel p = najdi(f, MapaPanel.class).get(0);
                meritko(f, p, "start");
                f.setVisibleTabulka(false);
                meritko(f, p, "bez tabulky");
                f.setVisibleOvladani(false);
                meritko(f, p, "bez ovladani");
                f.setVisibleTabulka(true);
                f.setVisibleOvladani(true);
                meritko(f, p, "zpet");
            } finally {
                f.dispose();
            }
        });
    }

    @Test
    void popisekLetadlaPrekresliMapuHned() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainForm f = new MainForm();
            List<JComponent> prekreslene = new ArrayList<>();
            // Replaces the global repaint manager to record every component that asks for a
            // repaint; calling super keeps normal repaint behaviour.
            RepaintManager.setCurrentManager(new RepaintManager() {
                @Override
                public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                    prekreslene.add(c);
                    super.addDirtyRegion(c, x, y, w, h);
                }
            });
            try {
                // The test takes the settings window to be the frame's first owned window.
                Container nastaveni = (Container) f.getOwnedWindows()[0];
                for (JCheckBox cb : najdi(nastaveni, JCheckBox.class)) {
                    // Only the label checkboxes are toggled; any other checkbox in the window is
                    // skipped.
                    if (List.of("ID", "LAT", "LON", "Identita", "Výška").contains(cb.getText())) {
                        // Cleared before each toggle so each checkbox is judged only by the
                        // repaints it causes itself.
                        prekreslene.clear();
                        cb.setSelected(!cb.isSelected());
                        assertTrue(prekreslene.stream().anyMatch(c -> c instanceof MapaPanel), cb.getText());
                    }
                }
            } finally {
                // Passing null makes Swing fall back to a default manager, so later tests do not
                // keep recording repaints.
                RepaintManager.setCurrentManager(null);
                f.dispose();
            }
        });
    }
}
