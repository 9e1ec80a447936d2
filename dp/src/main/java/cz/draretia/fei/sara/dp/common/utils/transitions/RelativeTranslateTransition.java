package cz.draretia.fei.sara.dp.common.utils.transitions;

import javafx.animation.TranslateTransition;
import javafx.scene.Node;
import javafx.util.Duration;

/**
 * Posun prvku o zadanou vzdálenost od jeho polohy na začátku animace.
 */
public final class RelativeTranslateTransition {

    private RelativeTranslateTransition() {
    }

    public static TranslateTransition build(Node node, double dx, double dy, Duration duration) {
        TranslateTransition tt = new TranslateTransition(duration, node);
        tt.setByX(dx);
        tt.setByY(dy);
        return tt;
    }
}
