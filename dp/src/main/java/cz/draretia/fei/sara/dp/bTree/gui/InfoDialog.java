/*
 * Shows a dialog about the B-tree variant used by the visualisation: show(t) builds HTML with the
 * general rules for the parameter t, plus a section with the current key and child ranges computed
 * from the given t. It then displays that HTML through HTMLDialog. It holds no state, and each
 * call rebuilds the whole text from the argument.
 */
package cz.draretia.fei.sara.dp.bTree.gui;

import cz.draretia.fei.sara.dp.common.graphics.Graphics;
import cz.draretia.fei.sara.dp.common.utils.dialogs.Dialog;
import cz.draretia.fei.sara.dp.common.utils.dialogs.HTMLDialog;

/**
 * Informační dialog - obsahuje základní informace o B-stromu.
 */
public class InfoDialog {
    /**
     * Zobrazí informační dialog pro zadané <i>t</i>.
     * @param t Parametr B-stromu.
     */
    public static void show(int t) {
        // The font size follows the same 13 × PLATFORM_SCALE rule as the help dialog. The ranges
        // are computed inline: keys run from t-1 to 2t-1 and children from t to 2t, so t = 3
        // prints keys 2-5 and children 3-6. The parentheses around t-1 are required, because
        // without them the subtraction would apply to the string built so far and would not
        // compile.
        String info =
                "<html><head><style>body{font-size:" + 13.0 * Graphics.PLATFORM_SCALE + 
                "px; font-family:verdana;}</style></head>"+
                "<body>" +
                    "<p>" +
                        "V literatuře můžeme najít lehce odlišné implementace B-stromů. " +
                        "Základní filozofie je vždy stejná, odlišnosti jsou v minimálním " +
                        "a&nbsp;maximálním počtu potomků (resp. klíčů) a&nbsp;v&nbsp;strategii štěpení a&nbsp;fúzi uzlů." +
                    "</p>" +
                    "<p>" +
                        "Tato implementace vychází z knihy <i>Introduction to Algorithms " +
                        "(Thomas&nbsp;H.&nbsp;Cormen&nbsp;aj.)</i>:" +
                    "</p>" +
                    "<p>" +
                        "<ul>" +
                            "     <li>parametr <b>t</b> je libovolné celé číslo, <b>t \u2265 2</b>,</li>" +
                            "     <li>každý uzel (kromě kořene) obsahuje nejméně <b>t-1</b> klíčů,</li>" +
                            "     <li>každý uzel (kromě kořene) obsahuje nejméně <b>t</b> potomků,</li>" +
                            "     <li>každý uzel obsahuje nejvíce <b>2t-1</b> klíčů,</li>" +
                            "     <li>každý uzel obsahuje nejvíce <b>2t</b> potomků.</li>" +
                        "</ul>" +
                        "Uzly jsou štěpeny a&nbsp;sdružovány proaktivně (preventivně) - předchází se přetečení, resp.&nbsp;podtečení uzlů." +
                    "</p>" +
                    "<p>" +
                        "Aktuální nastavení (lze změnit resetováním):" +
                        "<ul>" +
                            "     <li><b>t = " + t + "</b>,</li>" +
                            "     <li>klíčů: <b>" + (t-1) + "-" + (2*t-1) + "</b>,</li>" +
                            "     <li>potomků: <b>" + t + "-" + (2*t) + "</b>.</li>" +
                        "</ul>" +
                    "</p>" +
                "</body>" +
                "</html>";

        // Same dialog call as the help dialog, but with the B-tree title and the second size value
        // 450 instead of 420, which leaves room for the longer text.
        HTMLDialog.show("B-strom", info, Dialog.Icon.INFORMATION, Dialog.Buttons.OK,
                600, 450);
    }
}
