/*
 * Zooms a pane when the mouse wheel turns with Ctrl held, scaling it by 1.1 per event within 0.1
 * to 10, then restores the scroll pane's relative positions after the new layout.
 */
package cz.draretia.fei.sara.dp.common.utils;

import javafx.event.EventHandler;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.Pane;

/**
 * Přiblížení plátna kolečkem myši se stisknutým Ctrl; posunutý pohled zůstává na místě. Kolečko
 * bez Ctrl posouvá panel jako obvykle.
 */
public class ZoomHandler implements EventHandler<ScrollEvent> {
    private static final double FACTOR = 1.1;
    private static final double MIN_SCALE = 0.1;
    private static final double MAX_SCALE = 10;

    private final ScrollPane scrollPane;
    private final Pane pane;

    public ZoomHandler(ScrollPane scrollPane, Pane pane) {
        this.scrollPane = scrollPane;
        this.pane = pane;
    }

    @Override
    public void handle(ScrollEvent event) {
        if (!event.isControlDown() || event.getDeltaY() == 0) {
            return;
        }
        // Only the sign of the delta counts: each event multiplies or divides by 1.1, e.g. 1.0
        // becomes 1.1 and then 1.21.
        double scale = pane.getScaleX() * (event.getDeltaY() > 0 ? FACTOR : 1 / FACTOR);
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        double h = scrollPane.getHvalue();
        double v = scrollPane.getVvalue();
        pane.setScaleX(scale);
        pane.setScaleY(scale);
        // The layout must run before restoring the positions, or they would apply to the old
        // content size.
        scrollPane.layout();
        scrollPane.setHvalue(h);
        scrollPane.setVvalue(v);
        // Consumed only here, so the scroll pane does not also scroll on a zoom event.
        event.consume();
    }
}
