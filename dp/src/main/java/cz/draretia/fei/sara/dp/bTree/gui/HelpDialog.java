/*
 * Shows a fixed help dialog: show() builds one HTML string that describes mouse navigation in the
 * animation scene and the keyboard shortcuts. It then hands that string to HTMLDialog together
 * with a title, an information icon and an OK button. It keeps no state and can be called any
 * number of times.
 */
package cz.draretia.fei.sara.dp.bTree.gui;

import cz.draretia.fei.sara.dp.common.graphics.Graphics;
import cz.draretia.fei.sara.dp.common.utils.dialogs.Dialog;
import cz.draretia.fei.sara.dp.common.utils.dialogs.HTMLDialog;

/**
 * Dialog s nápovědou k ovládání.
 */
public class HelpDialog {
    /** Zobrazí dialog s nápovědou. */
    public static void show() {
        // The body font size is 13 pixels times Graphics.PLATFORM_SCALE, concatenated as a double,
        // so a scale of 1.5 yields "19.5px" and a scale of 1.0 yields "13.0px". The rest of the
        // markup is constant Czech text.
        String info =
                "<html><head><style>body{font-size:" + 13.0 * Graphics.PLATFORM_SCALE + 
                "px; font-family:verdana;}</style></head>"+
                "<body>" +
                    "<p>" +
                        "<b>Ovládání:</b>" +
                    "</p>" +
                    "<p>" +
                        "<ul>" +
                            "<li>Stisknutím a tažením levého tlačítka myši v animační scéně lze scénu posunovat.</li>" +
                            "<li>Při držení klávesy CTRL lze rotací kolečka myši scénu přiblížit/oddálit.</li>" +
                            "<li>Pokud není hodnota klíče zobrazena celá, lze ji zobrazit po najetí kurzorem myši na příslušný klíč.</li>" +
                        "</ul>" +
                    "</p>" +
                    "<p>" +
                        "<b>Klávesové zkratky:</b>" +
                    "</p>" +
                    "<p>" +
                        "<ul>" +
                            "<li><b>ENTER</b> - Vložit prvek.</li>" +
                            "<li><b>DELETE</b> - Odstranit prvek.</li>" +
                            "<li><b>F1</b> - Najít prvek.</li>" +
                            "<li><b>F5</b> - Zapnout/vypnout krokování.</li>" +
                            "<li><b>F6</b> - Další krok.</li>" +
                            "<li><b>F7</b> - Snížit rychlost animace.</li>" +
                            "<li><b>F8</b> - Zvýšit rychlost animace.</li>" +
                            "<li><b>MEZERNÍK</b> - Pozastavení/spuštění animace.</li>" +
                        "</ul>" +
                    "</p>";

        // Passes the assembled markup with the dialog title, the information icon, an OK-only
        // button set and the fixed size values 600 and 420.
        HTMLDialog.show("Nápověda", info, Dialog.Icon.INFORMATION, Dialog.Buttons.OK,
                600, 420);
    }
}
