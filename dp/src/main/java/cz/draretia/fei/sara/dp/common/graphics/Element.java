package cz.draretia.fei.sara.dp.common.graphics;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.Parent;

/**
 * Standardní prvek vizualizace. Disponuje identifikátorem a množinou přímých spojů ({@link #connectors}).
 * Spoje jsou uloženy podle ID připojeného prvku.
 */
public abstract class Element extends Parent {
    /** ID prvku. */
    protected int id;
    /** Množina přímých spojení. */
    protected Map<Integer, LineElement> connectors;
    
    /**
     * Vytvoří prvek bez spojení.
     */
    protected Element() {
        connectors = new HashMap<>();
    }

    /**
     * Připojí další prvek k aktuálnímu prvku prostřednictvím zadaného spoje.
     * @param e Připojovaný prvek.
     * @param l Spoj mezi prvky.
     */
    public void addConnector(Element e, LineElement l) {
        // Keys are element IDs, so a second connector to the same ID replaces the first.
        connectors.put(e.getElementId(), l);

        // The check stops the mutual call: once this side is stored, the other element's call back
        // finds it and returns.
        if (!e.connectors.containsKey(getElementId()))
            e.addConnector(this, l);
    }

    /**
     * Odstraní a vrací spoj k zadanému navazujícímu prvku.
     * @param e Navazující prvek.
     */
    public LineElement removeConnector(Element e) {
        // Removal uses the ID only and returns null when no connector exists.
        LineElement line = connectors.remove(e.id);
        
        // Without this check both elements would keep calling each other's removeConnector.
        if (e.connectors.containsKey(getElementId()))
            e.removeConnector(this);
        
        return line;
    }

    /**
     * Je aktuální prvek připojen prostřednictvím přímého spoje k zadanému prvku?
     * @param e Zkoumaný prvek.
     * @return True = ano, false = ne.
     */
    public boolean isConnectedWith(Element e) {
        return connectors.containsKey(e.id);
    }

    /**
     * @return ID prvku.
     */
    public int getElementId() {
        return id;
    }
}
