package cz.draretia.fei.sara.dp.common.events;

/**
 * Rozhraní objektů notifikujících při změně stavu své odběratele - {@link EventListener}.
 * <p>
 * Vzor: <i>Observable - Observer</i>
 * 
 * @param <T> Typ události.
 * 
 * @see EventListener
 */
public interface EventTarget<T> {
    /**
     * Přidá nového odběratele událostí.
     * @param listener Nový odběratel.
     */
    public void addEventListener(EventListener<T> listener);

    /**
     * Odebere existujícího odběratele událostí.
     * @param listener Existující odběratel.
     */
    public void removeEventListener(EventListener<T> listener);
    
    /**
     * Notifikuje registrované odběratele předanou událostí.
     * @param e Událost.
     */
    public void notifyListeners(T e);
}
