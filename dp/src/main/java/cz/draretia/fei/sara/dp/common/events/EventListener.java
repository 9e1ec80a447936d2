package cz.draretia.fei.sara.dp.common.events;

/**
 * Rozhraní objektů naslouchajících určitému typu událostí. Při změně stavu např.&nbsp;GUI logiky oznámí
 * tuto změnu všem relevantním těm svým odběratelům.
 * <p>
 * Vzor: <i>Observable - Observer</i>
 * 
 * @param <T> Typ události.
 * 
 * @see EventTarget
 */
public interface EventListener<T> {
    /**
     * Obslužná metoda, která zpracuje předanou událost.
     * @param event Událost.
     */
    public void handle(T event);
}
