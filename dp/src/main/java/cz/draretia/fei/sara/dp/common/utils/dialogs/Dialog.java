/*
 * Builds modal JavaFX dialogs. Information and error alerts go through show. Custom dialogs are
 * assembled by the package-level create, which InputDialog and the other dialog classes in this
 * package reuse, and result turns the button that closed a dialog into OK or CANCEL.
 */
package cz.draretia.fei.sara.dp.common.utils.dialogs;

import cz.draretia.fei.sara.dp.common.resources.CommonResources;

import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;

/**
 * Modální dialogy: informace, chyba a vstup textu.
 */
public final class Dialog {

    /** Výsledek dialogu. */
    public enum Result { OK, CANCEL }

    /** Tlačítka dialogu. */
    public enum Buttons { OK, OK_CANCEL }

    /** Ikona dialogu. */
    public enum Icon {
        /**
         * The path is resolved relative to the package of CommonResources.
         */
        INFORMATION("icons/information.png");

        private final String resource;

        Icon(String resource) {
            this.resource = resource;
        }

        /**
         * Builds a new ImageView on each call, because a JavaFX node can belong to only one scene
         * graph at a time.
         */
        ImageView getImage() {
            return new ImageView(CommonResources.getResource(resource).toExternalForm());
        }
    }

    private Dialog() {
    }

    public static void showInformation(String title, String message) {
        show(Alert.AlertType.INFORMATION, title, message);
    }

    public static void showError(String title, String message) {
        show(Alert.AlertType.ERROR, title, message);
    }

    private static void show(Alert.AlertType type, String title, String message) {
        // The alert offers only an OK button.
        Alert alert = new Alert(type, message, ButtonType.OK);
        alert.setTitle(title);
        // With no header text, the message appears only in the content area.
        alert.setHeaderText(null);
        alert.showAndWait();
    }

    /**
     * Vytvoří (modální) dialog s textovým polem.
     */
    public static InputDialog createInputDialog(String title, String message, String initial, Buttons buttons,
                                                double width, double height) {
        return new InputDialog(title, message, initial, buttons, width, height);
    }

    /**
     * Vytvoří JavaFX dialog s danými tlačítky a obsahem.
     */
    static javafx.scene.control.Dialog<ButtonType> create(String title, Buttons buttons, javafx.scene.Node content,
                                                          double width, double height) {
        javafx.scene.control.Dialog<ButtonType> dialog = new javafx.scene.control.Dialog<>();
        dialog.setTitle(title);
        // OK is always present; CANCEL is added only for OK_CANCEL.
        dialog.getDialogPane().getButtonTypes().add(ButtonType.OK);
        if (buttons == Buttons.OK_CANCEL) {
            dialog.getDialogPane().getButtonTypes().add(ButtonType.CANCEL);
        }
        dialog.getDialogPane().setContent(content);
        dialog.getDialogPane().setPrefSize(width, height);
        return dialog;
    }

    /**
     * @return OK jen po stisku tlačítka OK.
     */
    static Result result(Optional<ButtonType> button) {
        // An empty result (the window closed without a button), Cancel or any other button all
        // give CANCEL.
        return button.filter(ButtonType.OK::equals).isPresent() ? Result.OK : Result.CANCEL;
    }

    /**
     * Dialog se zprávou a textovým polem.
     */
    public static final class InputDialog {
        private final javafx.scene.control.Dialog<ButtonType> dialog;
        private final TextField field;

        private InputDialog(String title, String message, String initial, Buttons buttons, double width, double height) {
            field = new TextField(initial);
            VBox content = new VBox(10, new Label(message), field);
            dialog = create(title, buttons, content, width, height);
            // Focus is requested once the window is shown, because a request made before the node
            // is displayed has no effect.
            dialog.setOnShown(e -> field.requestFocus());
        }

        /**
         * Zobrazí dialog a čeká na jeho zavření.
         */
        public Result showDialog() {
            // Blocks until the dialog closes; the text in the field stays readable afterwards
            // through getResult.
            return result(dialog.showAndWait());
        }

        /**
         * @return Zadaný text.
         */
        public String getResult() {
            // Returns the field's text whatever button closed the dialog, so callers check
            // showDialog's result first.
            return field.getText();
        }
    }
}
