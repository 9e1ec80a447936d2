package cz.draretia.fei.sara.dp.common.graphics;

import javafx.scene.shape.Line;

/**
 * Spoj (čára) mezi dvěma prvky. Konce čáry sledují spojovací body prvků.
 */
public class LineElement extends Line {
    /** Koncový prvek spoje. */
    private final Element end;

    /**
     * @param start Spojovací bod na začátku.
     * @param end Koncový prvek, který musí být {@link Connectable}.
     */
    public LineElement(Connectable start, Element end) {
        this.end = end;
        setStart(start);
        Connectable connectable = (Connectable) end;
        endXProperty().bind(connectable.connectXProperty());
        endYProperty().bind(connectable.connectYProperty());
    }

    /**
     * Připojí začátek čáry k jinému spojovacímu bodu.
     */
    public void setStart(Connectable start) {
        startXProperty().bind(start.connectXProperty());
        startYProperty().bind(start.connectYProperty());
    }

    public Element getEnd() {
        return end;
    }
}
