package cz.draretia.fei.sara.dp.common.graphics;

import javafx.beans.property.DoubleProperty;

/**
 * Interface prvků přímo a plně spojitelných s prvky jiného typu.
 */
public interface Connectable {
    /**
     * @return X-ová souřadnice spojovacího bodu.
     */
    public DoubleProperty connectXProperty();
    /**
     * @return Y-ová souřadnice spojovacího bodu.
     */
    public DoubleProperty connectYProperty();
}
