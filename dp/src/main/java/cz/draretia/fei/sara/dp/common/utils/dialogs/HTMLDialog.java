/*
 * Shows HTML markup in a WebView inside a dialog from Dialog.create, with the given icon, and
 * blocks until it closes.
 */
package cz.draretia.fei.sara.dp.common.utils.dialogs;

import javafx.scene.web.WebView;

/**
 * Modální dialog zobrazující text v HTML.
 */
public final class HTMLDialog {

    private HTMLDialog() {
    }

    public static void show(String title, String html, Dialog.Icon icon, Dialog.Buttons buttons, double width, double height) {
        WebView view = new WebView();
        // loadContent takes the markup itself, not an address.
        view.getEngine().loadContent(html);
        javafx.scene.control.Dialog<?> dialog = Dialog.create(title, buttons, view, width, height);
        dialog.setGraphic(icon.getImage());
        dialog.showAndWait();
    }
}
