/*
 * A small window with a progress bar. The caller sets the total event count, then reports the
 * events still remaining, and the bar shows the share already processed.
 */
package cz.draretia.fei.sara.dp.common.utils.dialogs;

import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Okno s průběhem zpracování událostí (načítání vzoru).
 */
public class ProgressDialog {
    private final Stage stage = new Stage();
    private final ProgressBar bar = new ProgressBar(0);
    private int totalEvents;

    public ProgressDialog() {
        bar.setPrefWidth(300);
        VBox content = new VBox(10, new Label("Načítání..."), bar);
        content.setPadding(new Insets(15));
        stage.setTitle("Načítání");
        stage.setScene(new Scene(content));
    }

    public void show() {
        stage.show();
    }

    public void close() {
        stage.close();
    }

    public int getTotalEvents() {
        return totalEvents;
    }

    public void setTotalEvents(int totalEvents) {
        this.totalEvents = totalEvents;
    }

    /**
     * @param remainingEvents Počet dosud nezpracovaných událostí.
     */
    public void setProgress(int remainingEvents) {
        // The bar shows the processed share; for example, a total of 40 with 10 remaining gives 1
        // - 0.25 = 0.75. Controller.step calls this only when the total is above zero.
        bar.setProgress(1 - (double) remainingEvents / totalEvents);
    }
}
