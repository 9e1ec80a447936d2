/*
 * Settings dialog for how the map is drawn. It offers five clickable colour swatches, five
 * checkboxes choosing which aircraft fields appear in labels, and three toggles for the table, the
 * controls and fullscreen. No separate model is kept: each colour lives in a swatch panel's
 * background and each choice in a checkbox's selected state, and the INastaveniZobrazeni getters
 * read those widgets every time they are called. Edits reach the parent MainForm as they happen,
 * and when the parent is not a MainForm the dialog still edits and reports values but notifies
 * nobody.
 */
package cz.draretia.fei.mlada.displej.gui;

import cz.draretia.fei.mlada.displej.rozhrani.INastaveniZobrazeni;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * Formulář Nastavení
 *
 */
public class Nastaveni extends javax.swing.JDialog implements INastaveniZobrazeni {

    /**
     * This is null when the parent frame is not a MainForm, including a null parent. The colour
     * handlers and the table, controls and fullscreen toggles check for null before using it.
     */
    private final MainForm mainForm;    // Hlavní program

    /**
     * Vytvoří formulář Nastavení
     *
     * @param parent rodič (hlavní okno)
     * @param modal zda se jedná o modální okno
     */
    public Nastaveni(java.awt.Frame parent, boolean modal) {
        // The parent goes to JDialog unchanged, so any Frame or null is accepted here; only the
        // cast below depends on its type.
        super(parent, modal);
        // This must run before the listener loop below, because it creates the checkbox objects
        // and those fields are null until it returns. It also runs before mainForm is assigned,
        // and the starting setSelected calls inside it come before any listener is registered, so
        // building the form sends nothing to the main form.
        initComponents();
        // instanceof is false for a null reference, so a null parent falls through to the else
        // branch without a cast.
        if (parent instanceof MainForm){
            this.mainForm = (MainForm)parent;
        } else {
            this.mainForm = null;
        }
        // Změna popisku letadla překreslí mapu hned, stejně jako změna barvy.
        if (mainForm != null) {
            // These five label checkboxes get no generated handler; their listeners are attached
            // only here, and only when a main form exists. An ItemListener fires on both checking
            // and unchecking, so each toggle requests exactly one repaint. The request carries no
            // value; afterwards the show getters below return the new state.
            for (javax.swing.JCheckBox popisek : new javax.swing.JCheckBox[]{jCBID, jCBLat, jCBLon, jCBIdentita, jCBVyska}) {
                // The lambda reads the final mainForm field, which is already known to be non-null
                // at this point.
                popisek.addItemListener(evt -> mainForm.repaintMapa());
            }
        }
    }

    /**
     * Je volán z konstruktoru a inicializuje všechny potřebné komponenty
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanelHlavni = new javax.swing.JPanel();
        jLabelUvod = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jPBarvaPozadiMapa = new javax.swing.JPanel();
        jPBarvaLetadla = new javax.swing.JPanel();
        jPBarvaDrahaLetadla = new javax.swing.JPanel();
        jPBarvaHraniceStatu = new javax.swing.JPanel();
        jPBarvaPopisekLetadla = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jCBID = new javax.swing.JCheckBox();
        jCBLat = new javax.swing.JCheckBox();
        jCBLon = new javax.swing.JCheckBox();
        jSeparator2 = new javax.swing.JSeparator();
        jCBIdentita = new javax.swing.JCheckBox();
        jCBVyska = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        jCBShowTabulka = new javax.swing.JCheckBox();
        jCBShowOvladani = new javax.swing.JCheckBox();
        jCBSetFullscreen = new javax.swing.JCheckBox();

        // Closing disposes the dialog rather than just hiding it. A newly created Nastaveni starts
        // again from the defaults set below, because all settings are held in this dialog's own
        // components.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nastavení zobrazení");
        // Combined with pack at the end of this method, the dialog keeps the size its layout
        // prefers and the user cannot stretch it.
        setResizable(false);

        // Style 1 is Font.BOLD; the three section headings, Barvy, Popis letadla and Ostatní, all
        // use bold 14-point Tahoma.
        jLabelUvod.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabelUvod.setText("Barvy");

        jLabel2.setText("Pozadí mapy");

        jLabel3.setText("Vyobrazení letadla");

        jLabel4.setText("Vyobrazení dráhy");

        jLabel5.setText("Popisek letadla");

        jLabel6.setText("Hranice států");

        // Each swatch's starting background is the colour its getter returns until the user picks
        // another: white for the map background, black for the aircraft, grey 150,150,150 for the
        // track, red for state borders and orange 255,153,0 for the aircraft label.
        jPBarvaPozadiMapa.setBackground(new java.awt.Color(255, 255, 255));
        // The black line border keeps a swatch visible even when its colour matches the dialog
        // background, for example after choosing white.
        jPBarvaPozadiMapa.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // 20 by 20 matches the inner layout: the 18-pixel preferred gap plus one pixel of line
        // border on each side gives 18 + 2 = 20.
        jPBarvaPozadiMapa.setPreferredSize(new java.awt.Dimension(20, 20));
        // mousePressed is used instead of mouseClicked, so the chooser opens on the press even if
        // the pointer moves before release.
        jPBarvaPozadiMapa.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPBarvaPozadiMapaMousePressed(evt);
            }
        });

        // The inner GroupLayout holds only one flexible gap per axis, preferred 18, with nothing
        // inside; it exists to give the empty swatch a size.
        javax.swing.GroupLayout jPBarvaPozadiMapaLayout = new javax.swing.GroupLayout(jPBarvaPozadiMapa);
        jPBarvaPozadiMapa.setLayout(jPBarvaPozadiMapaLayout);
        jPBarvaPozadiMapaLayout.setHorizontalGroup(
            jPBarvaPozadiMapaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );
        jPBarvaPozadiMapaLayout.setVerticalGroup(
            jPBarvaPozadiMapaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jPBarvaLetadla.setBackground(new java.awt.Color(0, 0, 0));
        jPBarvaLetadla.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPBarvaLetadla.setPreferredSize(new java.awt.Dimension(20, 20));
        jPBarvaLetadla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPBarvaLetadlaMousePressed(evt);
            }
        });

        javax.swing.GroupLayout jPBarvaLetadlaLayout = new javax.swing.GroupLayout(jPBarvaLetadla);
        jPBarvaLetadla.setLayout(jPBarvaLetadlaLayout);
        jPBarvaLetadlaLayout.setHorizontalGroup(
            jPBarvaLetadlaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );
        jPBarvaLetadlaLayout.setVerticalGroup(
            jPBarvaLetadlaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jPBarvaDrahaLetadla.setBackground(new java.awt.Color(150, 150, 150));
        jPBarvaDrahaLetadla.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPBarvaDrahaLetadla.setPreferredSize(new java.awt.Dimension(20, 20));
        jPBarvaDrahaLetadla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPBarvaDrahaLetadlaMousePressed(evt);
            }
        });

        javax.swing.GroupLayout jPBarvaDrahaLetadlaLayout = new javax.swing.GroupLayout(jPBarvaDrahaLetadla);
        jPBarvaDrahaLetadla.setLayout(jPBarvaDrahaLetadlaLayout);
        jPBarvaDrahaLetadlaLayout.setHorizontalGroup(
            jPBarvaDrahaLetadlaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );
        jPBarvaDrahaLetadlaLayout.setVerticalGroup(
            jPBarvaDrahaLetadlaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jPBarvaHraniceStatu.setBackground(new java.awt.Color(255, 0, 0));
        jPBarvaHraniceStatu.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPBarvaHraniceStatu.setPreferredSize(new java.awt.Dimension(20, 20));
        jPBarvaHraniceStatu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPBarvaHraniceStatuMousePressed(evt);
            }
        });

        javax.swing.GroupLayout jPBarvaHraniceStatuLayout = new javax.swing.GroupLayout(jPBarvaHraniceStatu);
        jPBarvaHraniceStatu.setLayout(jPBarvaHraniceStatuLayout);
        jPBarvaHraniceStatuLayout.setHorizontalGroup(
            jPBarvaHraniceStatuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );
        jPBarvaHraniceStatuLayout.setVerticalGroup(
            jPBarvaHraniceStatuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        // Same swatch pattern as above, differing only in its starting colour and in the handler
        // it calls.
        jPBarvaPopisekLetadla.setBackground(new java.awt.Color(255, 153, 0));
        jPBarvaPopisekLetadla.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPBarvaPopisekLetadla.setPreferredSize(new java.awt.Dimension(20, 20));
        jPBarvaPopisekLetadla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPBarvaPopisekLetadlaMousePressed(evt);
            }
        });

        javax.swing.GroupLayout jPBarvaPopisekLetadlaLayout = new javax.swing.GroupLayout(jPBarvaPopisekLetadla);
        jPBarvaPopisekLetadla.setLayout(jPBarvaPopisekLetadlaLayout);
        jPBarvaPopisekLetadlaLayout.setHorizontalGroup(
            jPBarvaPopisekLetadlaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );
        jPBarvaPopisekLetadlaLayout.setVerticalGroup(
            jPBarvaPopisekLetadlaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 18, Short.MAX_VALUE)
        );

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setText("Popis letadla");

        // By default ID, Identita and Výška start checked while LAT and LON start unchecked; these
        // are the values showID and the other show getters return before the user touches
        // anything.
        jCBID.setSelected(true);
        jCBID.setText("ID");

        jCBLat.setText("LAT");

        jCBLon.setText("LON");

        jCBIdentita.setSelected(true);
        jCBIdentita.setText("Identita");

        jCBVyska.setSelected(true);
        jCBVyska.setText("Výška");

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel7.setText("Ostatní");

        // The table and controls toggles start checked and fullscreen starts unchecked.
        // setSelected runs before addItemListener for each of them, so these starting values
        // produce no event and are not sent to the main form.
        jCBShowTabulka.setSelected(true);
        jCBShowTabulka.setText("Zobrazení tabulky");
        // The generated listener only forwards to the handler method further down, which reads the
        // checkbox itself instead of the event.
        jCBShowTabulka.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCBShowTabulkaItemStateChanged(evt);
            }
        });

        jCBShowOvladani.setSelected(true);
        jCBShowOvladani.setText("Zobrazení ovládání");
        jCBShowOvladani.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCBShowOvladaniItemStateChanged(evt);
            }
        });

        jCBSetFullscreen.setText("Fullscreen");
        jCBSetFullscreen.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCBSetFullscreenItemStateChanged(evt);
            }
        });

        // The main tab stacks three sections separated by the two JSeparators: colour rows with
        // names on the left and swatches 68 pixels to their right, label checkboxes in two columns
        // 115 pixels apart, then the three toggles.
        javax.swing.GroupLayout jPanelHlavniLayout = new javax.swing.GroupLayout(jPanelHlavni);
        jPanelHlavni.setLayout(jPanelHlavniLayout);
        // The trailing gap, with minimum 0 and maximum Short.MAX_VALUE, absorbs spare width, so
        // the content stays left-aligned when the tab is wider than it needs.
        jPanelHlavniLayout.setHorizontalGroup(
            jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator1)
                    .addComponent(jLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSeparator2)
                    .addGroup(jPanelHlavniLayout.createSequentialGroup()
                        .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jCBSetFullscreen)
                            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                                .addComponent(jCBShowTabulka)
                                .addGap(50, 50, 50)
                                .addComponent(jCBShowOvladani))
                            .addComponent(jLabelUvod)
                            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel2)
                                    .addComponent(jLabel3)
                                    .addComponent(jLabel4)
                                    .addComponent(jLabel5)
                                    .addComponent(jLabel6))
                                .addGap(68, 68, 68)
                                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jPBarvaHraniceStatu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jPBarvaPopisekLetadla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jPBarvaDrahaLetadla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jPBarvaLetadla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jPBarvaPozadiMapa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jLabel1)
                            .addComponent(jCBLon)
                            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jCBID)
                                    .addComponent(jCBLat))
                                .addGap(115, 115, 115)
                                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jCBVyska)
                                    .addComponent(jCBIdentita))))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each colour name and its swatch sit in a TRAILING parallel group, which aligns their
        // bottom edges. The five rows are 18 pixels apart, and the checkbox rows use BASELINE
        // groups so the text in both columns lines up.
        jPanelHlavniLayout.setVerticalGroup(
            jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanelHlavniLayout.createSequentialGroup()
                        .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(jPanelHlavniLayout.createSequentialGroup()
                                        .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addGroup(jPanelHlavniLayout.createSequentialGroup()
                                                .addComponent(jLabelUvod)
                                                .addGap(18, 18, 18)
                                                .addComponent(jLabel2))
                                            .addComponent(jPBarvaPozadiMapa, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addComponent(jLabel3))
                                    .addComponent(jPBarvaLetadla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addComponent(jLabel4))
                            .addComponent(jPBarvaDrahaLetadla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addComponent(jLabel5))
                    .addComponent(jPBarvaPopisekLetadla, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel6)
                    .addComponent(jPBarvaHraniceStatu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCBID)
                    .addComponent(jCBIdentita))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCBLat)
                    .addComponent(jCBVyska))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jCBLon)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel7)
                .addGap(18, 18, 18)
                .addGroup(jPanelHlavniLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jCBShowTabulka)
                    .addComponent(jCBShowOvladani))
                .addGap(18, 18, 18)
                .addComponent(jCBSetFullscreen)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The tab pane has a single tab, so every setting is on this one page.
        jTabbedPane1.addTab("Hlavní nastavení", jPanelHlavni);

        // In the content pane, the 301 and 555 gaps make its preferred size at least 301 by 555.
        // The tab pane sits between two gaps that can grow from zero, which centres it in any
        // leftover space.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 301, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 555, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );

        // pack sizes the dialog to its preferred size, and with resizing turned off that size
        // stays fixed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Změní barvu daného panelu a v případě, že je znám hlavní formulář, překreslí mapu
     * @param panel panel, kterému se má změnit barva
     */
    private void zmenaBarvy(JPanel panel) {
        // showDialog is modal and opens with the swatch's current colour preselected, so
        // cancelling or confirming without changes leaves the same colour. It returns null when
        // the chooser is cancelled or closed.
        Color newColor = JColorChooser.showDialog(
                     this,
                     "Choose Background Color",
                     panel.getBackground());
        // při zrušení dialogu zůstává původní barva
        if (newColor != null)
            panel.setBackground(newColor);
        // The repaint runs whether or not a new colour was chosen; the map picks up the colour by
        // reading the swatch background through the getters below.
        if (mainForm != null)
            mainForm.repaintMapa();
    }

    //<editor-fold desc="Actions">
    private void jPBarvaPozadiMapaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPBarvaPozadiMapaMousePressed
        // Each swatch handler passes its own panel; the mouse event is ignored, so any button
        // press opens the chooser.
        zmenaBarvy(this.jPBarvaPozadiMapa);
    }//GEN-LAST:event_jPBarvaPozadiMapaMousePressed


    private void jPBarvaLetadlaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPBarvaLetadlaMousePressed
        // Aircraft colour swatch, read back through getBarvaLetadla.
        zmenaBarvy(this.jPBarvaLetadla);
    }//GEN-LAST:event_jPBarvaLetadlaMousePressed


    private void jPBarvaDrahaLetadlaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPBarvaDrahaLetadlaMousePressed
        // Track colour swatch, read back through getBarvaDrahaLetadla.
        zmenaBarvy(this.jPBarvaDrahaLetadla);
    }//GEN-LAST:event_jPBarvaDrahaLetadlaMousePressed

    private void jPBarvaPopisekLetadlaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPBarvaPopisekLetadlaMousePressed
        // Label colour swatch, read back through getBarvaPopisekLetadla.
        zmenaBarvy(this.jPBarvaPopisekLetadla);
    }//GEN-LAST:event_jPBarvaPopisekLetadlaMousePressed


    private void jPBarvaHraniceStatuMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPBarvaHraniceStatuMousePressed
        // Border colour swatch, read back through getBarvaHranice.
        zmenaBarvy(this.jPBarvaHraniceStatu);
    }//GEN-LAST:event_jPBarvaHraniceStatuMousePressed

    /**
     * The handler reads isSelected on the checkbox instead of the event's state change, so the
     * main form always receives the checkbox's current value: true to show the table, false to
     * hide it.
     */
    private void jCBShowTabulkaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCBShowTabulkaItemStateChanged
        if (mainForm != null)
            this.mainForm.setVisibleTabulka(this.jCBShowTabulka.isSelected());
    }//GEN-LAST:event_jCBShowTabulkaItemStateChanged


    /**
     * Same pattern as the table toggle: each check or uncheck sends one call carrying the new
     * selected state.
     */
    private void jCBShowOvladaniItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCBShowOvladaniItemStateChanged
        if (mainForm != null)
            this.mainForm.setVisibleOvladani(this.jCBShowOvladani.isSelected());
    }//GEN-LAST:event_jCBShowOvladaniItemStateChanged

    /**
     * Checking passes true and unchecking passes false. The checkbox does not follow the main
     * form, so if fullscreen changes some other way, this box keeps its last value.
     */
    private void jCBSetFullscreenItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCBSetFullscreenItemStateChanged
        if (mainForm != null)
            this.mainForm.fullscreen(this.jCBSetFullscreen.isSelected());
    }//GEN-LAST:event_jCBSetFullscreenItemStateChanged
    //</editor-fold>

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jCBID;
    /**
     * The checkbox fields are assigned only in initComponents, so they are null earlier in the
     * constructor; the label listener loop relies on running after it.
     */
    private javax.swing.JCheckBox jCBIdentita;
    private javax.swing.JCheckBox jCBLat;
    private javax.swing.JCheckBox jCBLon;
    private javax.swing.JCheckBox jCBSetFullscreen;
    private javax.swing.JCheckBox jCBShowOvladani;
    private javax.swing.JCheckBox jCBShowTabulka;
    private javax.swing.JCheckBox jCBVyska;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabelUvod;
    /**
     * These five swatch panels also act as the storage for the chosen colours: their backgrounds
     * are the values the colour getters return.
     */
    private javax.swing.JPanel jPBarvaDrahaLetadla;
    private javax.swing.JPanel jPBarvaHraniceStatu;
    private javax.swing.JPanel jPBarvaLetadla;
    private javax.swing.JPanel jPBarvaPopisekLetadla;
    private javax.swing.JPanel jPBarvaPozadiMapa;
    private javax.swing.JPanel jPanelHlavni;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTabbedPane jTabbedPane1;
    // End of variables declaration//GEN-END:variables

    @Override
    public Color getBarvaPozadiMapy() {
        // The swatch background changes as soon as a colour is confirmed in the chooser, so this
        // returns the new value immediately, even while the dialog is still open.
        return this.jPBarvaPozadiMapa.getBackground();
    }

    /**
     * Returns the aircraft swatch's current background; it starts as black.
     */
    @Override
    public Color getBarvaLetadla() {
        return this.jPBarvaLetadla.getBackground();
    }

    /**
     * Returns the track swatch's current background; it starts as grey 150,150,150.
     */
    @Override
    public Color getBarvaDrahaLetadla() {
        return this.jPBarvaDrahaLetadla.getBackground();
    }

    /**
     * Returns the label swatch's current background; it starts as orange 255,153,0.
     */
    @Override
    public Color getBarvaPopisekLetadla() {
        return this.jPBarvaPopisekLetadla.getBackground();
    }

    /**
     * Returns the border swatch's current background; it starts as red.
     */
    @Override
    public Color getBarvaHranice() {
        return this.jPBarvaHraniceStatu.getBackground();
    }

    @Override
    public boolean showID() {
        // Live checkbox state, so the result follows the user's latest toggle; it starts as true.
        return this.jCBID.isSelected();
    }

    @Override
    public boolean showLat() {
        // Starts as false because the LAT checkbox is initially unchecked.
        return this.jCBLat.isSelected();
    }

    @Override
    public boolean showLon() {
        // Starts as false because the LON checkbox is initially unchecked.
        return this.jCBLon.isSelected();
    }

    @Override
    public boolean showIdentita() {
        // Starts as true because the Identita checkbox is initially checked.
        return this.jCBIdentita.isSelected();
    }

    @Override
    public boolean showVyska() {
        // Starts as true because the Výška checkbox is initially checked.
        return this.jCBVyska.isSelected();
    }

}
