/*
 * Builds and drives the main window of an aircraft display: a control strip with the map scale and
 * start/pause buttons, a central area with the map panel and an aircraft table, and a menu for
 * loading files, opening display settings and quitting. The constructor creates the generated
 * components first, then adds the map panel and creates the boundary and aircraft models and a
 * one‑second timer. Each tick updates the aircraft model, rebuilds the table and repaints the map.
 * The map's real‑world bounds are recomputed by resizeMapa from the selected scale and the panel's
 * pixel size whenever the frame paints, the scale changes, or a side panel is shown or hidden.
 */
package cz.draretia.fei.mlada.displej.gui;

import cz.draretia.fei.mlada.displej.data.Letadla;
import cz.draretia.fei.mlada.displej.data.Mapa;
import cz.draretia.fei.mlada.displej.pomocne.ReaderCSV;
import cz.draretia.fei.mlada.displej.pomocne.ReaderFile;
import cz.draretia.fei.mlada.displej.rozhrani.ILetadlo;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Hlavní okno aplikace
 */
public final class MainForm extends JFrame {

    /**
     * Settings dialog owned by this frame; the same object is handed to MapaPanel as its display
     * settings and is shown again from the Nastavení menu.
     */
    private final Nastaveni setZobrazeni;
    private final Mapa mapa;
    private final Letadla letadla;
    /**
     * Map view placed in the centre of jPanelZobrazeni; its width and height drive the scale
     * computation in resizeMapa.
     */
    private final MapaPanel mapaPanel;
    /**
     * Created in the constructor but not started; only the Spustit button starts it and Pauza
     * stops it.
     */
    private final Timer timer;

    /**
     * Inicializuje formulář a vlastní komponenty
     */
    public MainForm() {
        try {
            // The system look and feel is set before any component is created, so it takes effect
            // even though main tried Nimbus just before; components built earlier would keep the
            // old look.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
            // Failure is only logged and the window is still built with whatever look and feel is
            // active.
            Logger.getLogger(MainForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        initComponents();

        // Must follow initComponents because setTable writes to jTableTabulka, which
        // initComponents creates; letadla is still null here, so the table starts empty.
        myInitComponents();
        setZobrazeni = new Nastaveni(this, true);
        // The map panel exists only after this point, so nothing that calls resizeMapa or
        // repaintMapa may run earlier in the constructor.
        mapaPanel = new MapaPanel(setZobrazeni);
        jPanelZobrazeni.add(mapaPanel, BorderLayout.CENTER);

        mapa = new Mapa();
        // The boundary model is attached at once, so boundaries are painted as soon as any are
        // loaded; aircraft are attached only after a CSV file is loaded.
        mapaPanel.setMapa(mapa);

        letadla = new Letadla();

        // A Swing Timer fires on the event dispatch thread, so the listener may update the table
        // and repaint without extra synchronisation.
        timer = new Timer(1000, new TimeListener(letadla, this));

    }

    /**
     * Inicializace ostatních komponent
     */
    private void myInitComponents() {
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);

        setTable();
    }

    /**
     * Nastaví okno na celou obrazovku
     *
     * @param state
     */
    public void fullscreen(boolean state) {
        // The frame is disposed first because a displayable frame rejects setUndecorated with an
        // exception; setVisible then shows it again with the new decoration.
        this.dispose();
        this.setUndecorated(state);
        // When leaving full screen the extended state is left as it was, so a maximized window
        // stays maximized but gains its title bar back.
        if (state) {
            this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        }
        this.setVisible(true);
    }

    // přístup do tabulky; rozložení se přepočte hned, aby mapa držela měřítko i s novou velikostí panelu
    public void setVisibleTabulka(boolean visible) {
        jPanelTabulka.setVisible(visible);
        // validate lays the container out again first, so mapaPanel already has its new size when
        // resizeMapa reads its width and height.
        validate();
        resizeMapa();
    }
    
    // přístup do panelu ovládání; mapa drží měřítko stejně jako u tabulky
    public void setVisibleOvladani(boolean visible) {
        jPanelOvladaciPrvky.setVisible(visible);
        validate();
        resizeMapa();
    }

    /**
     * Listener pro tik hodin
     */
    private class TimeListener implements ActionListener {

        private final Letadla letadla;
        private final MainForm mainForm;

        public TimeListener(Letadla letadla, MainForm mainForm) {
            this.letadla = letadla;
            this.mainForm = mainForm;
        }

        /**
         * Actione perfoemed metoda listeneru. Provede aktualizaci modelu letadel.
         * @param e
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Any exception from a tick is printed and swallowed, so the timer keeps firing and
            // the next tick tries again.
            try {
                letadla.aktualizace();
                mainForm.setTable();
                mainForm.repaintMapa();
            } catch (Exception ex) {
                System.err.println(ex);
            }
        }

    }

    /**
     * Překreslení mapy. Je volána při každém taktu hodin.
     */
    public void repaintMapa() {
        // Repaint only schedules painting; the table is rebuilt here too, so every caller of
        // repaintMapa also refreshes the table.
        mapaPanel.repaint();
        setTable();
    }

    /**
     * Nastaví model tabulky v pravém panelu
     */
    public void setTable() {
        // A whole new model replaces the old one on every call, so the table always mirrors the
        // current contents of letadla rather than being patched row by row.
        jTableTabulka.setModel(getAirTableModel());
    }

    /**
     * Připraví model do tabulky letadel
     *
     * @return
     */
    private TableModel getAirTableModel() {
        String[] columnNames = {"ID", "IDENTITA", "LAT", "LON", "VYSKA"};
        // The model starts with zero rows and gets one row per aircraft below.
        DefaultTableModel model = new DefaultTableModel(columnNames, 0);
        
        // letadla is still null when the constructor calls setTable through myInitComponents, so
        // this check yields an empty table instead of failing.
        if (letadla != null) {
            Iterator<ILetadlo> it = letadla.iterator();

            ILetadlo letadlo;

            while (it.hasNext()) {
                letadlo = it.next();
                // Values must stay in the same order as columnNames, otherwise data lands under
                // the wrong heading.
                Object[] data = {letadlo.getID(), letadlo.getIdent(), letadlo.getLat(), letadlo.getLon(), letadlo.getVyska()};
                model.addRow(data);
            }
        }
        return model;
    }

    /**
     * PAINT formuláře, na počátku programu. Zároveň se nastaví velikost panelu
     *
     * @param g
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // Recomputing the bounds on every frame paint keeps the selected scale correct after the
        // window is resized or maximized.
        resizeMapa();
    }

    /**
     * Vygenerovaný formulář
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanelOvladaciPrvky = new JPanel();
        jLabel1 = new JLabel();
        jCBMeritkoMapy = new JComboBox<>();
        jSeparator1 = new JSeparator();
        jBtnSpustit = new JButton();
        jBtnPauza = new JButton();
        jPanelZobrazeni = new JPanel();
        jPanelTabulka = new JPanel();
        jScrollPaneTabulka = new JScrollPane();
        jTableTabulka = new JTable();
        jMenuBar1 = new JMenuBar();
        jMenuSoubor = new JMenu();
        jMenuNacteni = new JMenu();
        jMenuNacteniLetadla = new JMenuItem();
        jMenuNacteniHranice = new JMenuItem();
        jMenuKonec = new JMenuItem();
        jMenuNastaveni = new JMenu();
        jMenuNastaveniZobrazeni = new JMenuItem();

        // Closing is not automatic; windowClosing routes to ukoncitProgram, which exits only after
        // the user confirms.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Displej");
        // This preferred size is what pack uses; myInitComponents later maximizes the window
        // anyway.
        setPreferredSize(new java.awt.Dimension(1200, 800));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanelOvladaciPrvky.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanelOvladaciPrvky.setFocusCycleRoot(true);

        jLabel1.setText("Měřítko mapy 1 :");

        // Items are scale denominators stored as strings; resizeMapa parses them with
        // Integer.parseInt, so each entry must stay a plain integer.
        jCBMeritkoMapy.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "10", "20", "50", "100", "200", "500", "1000", "2000", "5000", "10000", "20000", "50000" }));
        // Index 6 is "1000", so the map starts at a scale of 1 : 1000.
        jCBMeritkoMapy.setSelectedIndex(6);
        // Swing sends one item event for the deselected entry and one for the selected one, so
        // resizeMapa can run twice per change; both runs compute the same bounds.
        jCBMeritkoMapy.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCBMeritkoMapyItemStateChanged(evt);
            }
        });

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

        jBtnSpustit.setText("Spustit");
        jBtnSpustit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSpustitActionPerformed(evt);
            }
        });

        jBtnPauza.setText("Pauza");
        jBtnPauza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnPauzaActionPerformed(evt);
            }
        });

        GroupLayout jPanelOvladaciPrvkyLayout = new GroupLayout(jPanelOvladaciPrvky);
        jPanelOvladaciPrvky.setLayout(jPanelOvladaciPrvkyLayout);
        // The fixed gaps of 491 and 466 pixels roughly centre the label, combo and buttons in the
        // strip.
        jPanelOvladaciPrvkyLayout.setHorizontalGroup(
            jPanelOvladaciPrvkyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelOvladaciPrvkyLayout.createSequentialGroup()
                .addGap(491, 491, 491)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jCBMeritkoMapy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jBtnSpustit)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jBtnPauza)
                .addGap(466, 466, 466))
        );
        jPanelOvladaciPrvkyLayout.setVerticalGroup(
            jPanelOvladaciPrvkyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelOvladaciPrvkyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelOvladaciPrvkyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jBtnPauza)
                    .addGroup(jPanelOvladaciPrvkyLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(jBtnSpustit)
                        .addGroup(jPanelOvladaciPrvkyLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanelOvladaciPrvkyLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jCBMeritkoMapy, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel1)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getContentPane().add(jPanelOvladaciPrvky, BorderLayout.PAGE_START);

        // MapaPanel registers no wheel listener, so wheel events over the map reach this listener
        // on its parent panel.
        jPanelZobrazeni.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                jPanelZobrazeniMouseWheelMoved(evt);
            }
        });
        jPanelZobrazeni.setLayout(new BorderLayout());

        // A zero minimum size lets the table's scroll pane shrink instead of forcing space away
        // from the map.
        jScrollPaneTabulka.setMinimumSize(new java.awt.Dimension(0, 0));

        // Placeholder model that setTable replaces during construction with the real aircraft
        // columns.
        jTableTabulka.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPaneTabulka.setViewportView(jTableTabulka);

        GroupLayout jPanelTabulkaLayout = new GroupLayout(jPanelTabulka);
        jPanelTabulka.setLayout(jPanelTabulkaLayout);
        jPanelTabulkaLayout.setHorizontalGroup(
            jPanelTabulkaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTabulkaLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jScrollPaneTabulka, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanelTabulkaLayout.setVerticalGroup(
            jPanelTabulkaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelTabulkaLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(jScrollPaneTabulka, GroupLayout.DEFAULT_SIZE, 634, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The table sits at LINE_END of the same BorderLayout whose centre holds the map, so
        // hiding the table widens the map.
        jPanelZobrazeni.add(jPanelTabulka, BorderLayout.LINE_END);

        getContentPane().add(jPanelZobrazeni, BorderLayout.CENTER);

        jMenuSoubor.setText("Soubor");

        jMenuNacteni.setText("Načíst");

        jMenuNacteniLetadla.setText("Letadla");
        jMenuNacteniLetadla.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuNacteniLetadlaActionPerformed(evt);
            }
        });
        jMenuNacteni.add(jMenuNacteniLetadla);

        jMenuNacteniHranice.setText("Hranice");
        jMenuNacteniHranice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuNacteniHraniceActionPerformed(evt);
            }
        });
        jMenuNacteni.add(jMenuNacteniHranice);

        jMenuSoubor.add(jMenuNacteni);

        jMenuKonec.setText("Konec");
        jMenuKonec.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuKonecActionPerformed(evt);
            }
        });
        jMenuSoubor.add(jMenuKonec);

        jMenuBar1.add(jMenuSoubor);

        jMenuNastaveni.setText("Nastavení");

        jMenuNastaveniZobrazeni.setText("Zobrazení");
        jMenuNastaveniZobrazeni.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuNastaveniZobrazeniActionPerformed(evt);
            }
        });
        jMenuNastaveni.add(jMenuNastaveniZobrazeni);

        jMenuBar1.add(jMenuNastaveni);

        setJMenuBar(jMenuBar1);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Nastaví zobrazení programu
     *
     * @param evt
     */
    private void jMenuNastaveniZobrazeniActionPerformed(ActionEvent evt) {
        setZobrazeni.setVisible(true);
    }

    /**
     * Načte změřené hraniční body na mapě
     */
    private void nacteniSouboru() {
        try {
            ReaderFile reader = new ReaderFile(mapa);
            // chooseFile throws when the dialog is cancelled; the catch below absorbs it and
            // nothing is loaded.
            reader.readFile(chooseFile());
        } catch (Exception e) {
            System.err.println("Neočekávaná chyba:\n" + e);
        }
    }

    /**
     * Načte data ze souboru do modelu letadel
     */
    private void nacteniLetadel() {
        try {
            ReaderCSV reader = new ReaderCSV(letadla);
            reader.readCSV(chooseFile());
            // The panel receives the aircraft model only after a load, so aircraft appear on the
            // map from then on; a failed load skips this line.
            mapaPanel.setLetadla(letadla);
        } catch (Exception e) {
            System.err.println("Neočekávaná chyba:\n" + e);
        }
    }

    /**
     * Otevře dialogové okno výběru souboru
     *
     * @return
     */
    private String chooseFile() {
        JFileChooser fileChooser = new JFileChooser();
        // The dialog opens in the user's home directory; passing null as parent centres it on the
        // screen rather than on this frame.
        fileChooser.setCurrentDirectory(new File(System.getProperty("user.home")));
        int result = fileChooser.showOpenDialog(null);

        if (result == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            return selectedFile.getAbsolutePath();

        } else {
            // Cancelling or a dialog error is reported as an exception, which both loading methods
            // catch and print, so no path is ever returned for a cancelled choice.
            throw new NullPointerException("Chyba při výberu souboru");
        }
    }

    /**
     * Zavolá načtení hraničních bodů
     *
     * @param evt
     */
    private void jMenuNacteniHraniceActionPerformed(ActionEvent evt) {
        nacteniSouboru();
        // Repainting after the load attempt shows any new boundaries and refreshes the table, even
        // if the load failed.
        repaintMapa();
    }

    /**
     * Zavolá načtení letadel
     *
     * @param evt
     */
    private void jMenuNacteniLetadlaActionPerformed(ActionEvent evt) {
        nacteniLetadel();
        repaintMapa();
    }

    /**
     * Změna měřítka mapy (1 : x)
     *
     * @param evt
     */
    private void jCBMeritkoMapyItemStateChanged(java.awt.event.ItemEvent evt) {
        // Recomputes the real bounds from the newly selected denominator and repaints through
        // setBounds.
        resizeMapa();
    }

    /**
     * Nastnaví zobrazení mapy tak aby se střed zobrazení nacházel ve středu
     * obrázku
     */
    private void resizeMapa() {
        try {
            int rozmerX = mapaPanel.getWidth();
            int rozmerY = mapaPanel.getHeight();

            // The real extent is the pixel size times the denominator in each direction from the
            // origin. Example: an 800 × 600 panel at 1000 gives 800000 and 600000, so
            // setBounds(-800000, 800000, 600000, -600000).
            int hodnota = Integer.parseInt((String) jCBMeritkoMapy.getSelectedItem());
            double realRozmerX = rozmerX * hodnota;
            double realRozmerY = rozmerY * hodnota;

            // With that call, MapaPanel.realToPixX maps real x 0 to (0 + 800000) · 800 / 1600000 =
            // 400, the horizontal centre. Y min is positive and max negative, so real y grows
            // upward on screen and y 0 lands at pixel 300.
            mapaPanel.setBounds(-realRozmerX, realRozmerX, realRozmerY, -realRozmerY);
        } catch (Exception e) {
            System.err.println("Chyba při změně měřítka mapy:\n" + e);
        }
    }

    /**
     * Posunutí kolečka by mělo zoomovat mapu (nedodělané).
     *
     * @param evt
     */
    private void mapaPanelMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
    }

    /**
     * Posunutí kolečka myši, jeho event handler. Zoomuje v rámci
     * rozlišení mapy.
     *
     * @param evt
     */
    private void jPanelZobrazeniMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
        // Wheel up (negative rotation) moves to a smaller denominator, which zooms in; wheel down
        // moves to a larger one. The index is clamped to the first and last items.
        int index = jCBMeritkoMapy.getSelectedIndex();

        if (evt.getWheelRotation() < 0) {
            if (--index < 0) {
                index = 0;
            }
        } else {
            index++;
            if (index >= jCBMeritkoMapy.getItemCount()) {
                index = jCBMeritkoMapy.getItemCount() - 1;
            }
        }

        // Changing the selection fires the combo's item listener, which runs resizeMapa, so the
        // wheel and the combo share one code path.
        jCBMeritkoMapy.setSelectedIndex(index);
    }

    /**
     * Spustí hodiny programu v třídě Timer.
     *
     * @param evt
     */
    private void jBtnSpustitActionPerformed(ActionEvent evt) {
        timer.start();

    }

    /**
     * Zastaví hodinky programu v třídě Timer.
     *
     * @param evt
     */
    private void jBtnPauzaActionPerformed(ActionEvent evt) {
        timer.stop();
    }

    /**
     * Po konci programu, po kliknutí na Menu Konec - Konec programu.
     *
     * @param evt
     */
    private void jMenuKonecActionPerformed(ActionEvent evt) {
        ukoncitProgram();
    }

    /**
     * Event handler události zavíraní okna.
     *
     * @param evt
     */
    private void formWindowClosing(WindowEvent evt) {
        this.ukoncitProgram();
    }

    /**
     * Ukončení programu s konfirmačním panelem
     */
    private void ukoncitProgram() {
        // Zero is YES_OPTION; choosing No or closing the dialog leaves the program running.
        if (JOptionPane.showConfirmDialog(this, "Skutečně ukončit program?", "Ukončení programu", JOptionPane.YES_NO_OPTION) == 0) {
            System.exit(0);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is tried only here; the MainForm constructor then sets the system look and
            // feel before building its components.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(MainForm.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(() -> {
            // The frame is built and shown on the event dispatch thread, as Swing requires.
            new MainForm().setVisible(true);
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtnPauza;
    private JButton jBtnSpustit;
    /**
     * Holds the scale denominators; its selected item is read by resizeMapa and its index is
     * stepped by the mouse wheel.
     */
    private JComboBox<String> jCBMeritkoMapy;
    private JLabel jLabel1;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuKonec;
    private JMenu jMenuNacteni;
    private JMenuItem jMenuNacteniHranice;
    private JMenuItem jMenuNacteniLetadla;
    private JMenu jMenuNastaveni;
    private JMenuItem jMenuNastaveniZobrazeni;
    private JMenu jMenuSoubor;
    private JPanel jPanelOvladaciPrvky;
    private JPanel jPanelTabulka;
    private JPanel jPanelZobrazeni;
    private JScrollPane jScrollPaneTabulka;
    private JSeparator jSeparator1;
    private JTable jTableTabulka;
    // End of variables declaration//GEN-END:variables
}
