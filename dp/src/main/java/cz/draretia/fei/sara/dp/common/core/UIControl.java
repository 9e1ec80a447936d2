package cz.draretia.fei.sara.dp.common.core;

/**
 * Rozhraní grafického uživatelského rozhraní umožňující úpravu stavu dostupných nástrojů.
 */
public interface UIControl {
    /**
     * Povolí, resp. zakáže základní prvky GUI.
     * 
     * @param disabled True = zakázáno, false = povoleno.
     */
    public void disableControls(boolean disabled);
    /**
     * Povolí, resp. zakáže krokování algoritmu.
     * 
     * @param disable True = zakázáno, false = povoleno.
     */
    public void disableStepping(boolean disable);
    /**
     * Zobrazí stavovou informaci.
     * @param info Stavová informace.
     */
    public void info(String info);
}
