package javafx.animation;

import javafx.scene.Node;
import javafx.util.Duration;

/**
 * Stand-in for the TranslateTransition builder that JavaFX dropped after version 8 and that no
 * served package holds: the members dp calls, building a plain TranslateTransition. It sits
 * in a JavaFX package, so JavaFX must run from the class path.
 */
public final class TranslateTransitionBuilder {
    private final TranslateTransition transition = new TranslateTransition();

    private TranslateTransitionBuilder() {
    }

    public static TranslateTransitionBuilder create() {
        return new TranslateTransitionBuilder();
    }

    public TranslateTransitionBuilder node(Node node) {
        transition.setNode(node);
        return this;
    }

    public TranslateTransitionBuilder toX(double x) {
        transition.setToX(x);
        return this;
    }

    public TranslateTransitionBuilder toY(double y) {
        transition.setToY(y);
        return this;
    }

    public TranslateTransitionBuilder duration(Duration duration) {
        transition.setDuration(duration);
        return this;
    }

    public TranslateTransition build() {
        return transition;
    }
}
