package cz.draretia.fei.sara.dp.common.graphics;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Uzel větvení: prvek se spojovacím bodem pro rodiče ({@link #centerX}, {@link #centerY}) a se
 * spojovacími body potomků podél spodní hrany, jeden na hranici každého klíče.
 */
public class BranchNodeElement extends Element implements Connectable, MultiConnectable {
    /** X-ová souřadnice spojovacího bodu pro rodiče. */
    protected final DoubleProperty centerX = new SimpleDoubleProperty();
    /** Y-ová souřadnice spojovacího bodu pro rodiče. */
    protected final DoubleProperty centerY = new SimpleDoubleProperty();
    /** Spojovací body potomků. */
    private final Connectable[] childConnectors;

    /**
     * @param id ID prvku.
     * @param connectors Počet spojovacích bodů potomků.
     * @param keyWidth Šířka klíče (vzdálenost spojovacích bodů potomků).
     * @param height Výška prvku (spojovací body potomků leží na spodní hraně).
     */
    public BranchNodeElement(int id, int connectors, int keyWidth, int height) {
        this.id = id;
        childConnectors = new Connectable[connectors];
        for (int i = 0; i < connectors; i++) {
            Connector connector = new Connector();
            connector.x.bind(translateXProperty().add(i * keyWidth));
            connector.y.bind(translateYProperty().add(height));
            childConnectors[i] = connector;
        }
    }

    /**
     * Naváže spojovací bod pro rodiče na polohu prvku. Podtřídy jej mohou navázat jinak.
     */
    protected void doParentBindings() {
        centerX.bind(translateXProperty());
        centerY.bind(translateYProperty());
    }

    @Override
    public DoubleProperty connectXProperty() {
        return centerX;
    }

    @Override
    public DoubleProperty connectYProperty() {
        return centerY;
    }

    @Override
    public Connectable getChildConnector(int index) {
        return childConnectors[index];
    }

    /** Spojovací bod potomka. */
    private static final class Connector implements Connectable {
        private final DoubleProperty x = new SimpleDoubleProperty();
        private final DoubleProperty y = new SimpleDoubleProperty();

        @Override
        public DoubleProperty connectXProperty() {
            return x;
        }

        @Override
        public DoubleProperty connectYProperty() {
            return y;
        }
    }
}
