package cz.draretia.fei.sara.dp.common.events;

import cz.draretia.fei.sara.dp.common.core.Controller;

import java.util.LinkedList;

/**
 * Třída implementující FIFO frontu událostí. Pokud to není žádoucí, však může být využita i&nbsp;jako
 * zásobník (metody {@link #addFirst(Event)}, {@link #poll()} a {@link #peek()}).
 * <p>
 * Dle potřeby je možné rozšířit a přizpůsobit případným požadavkům.
 *  
 * @param <T> Konkrétní typ událostí vyhovující {@link Event}.
 * @param <V> Typ řídicího kontroleru žádosti.
 */
public abstract class EventQueue<T extends Event, V extends Controller> {
    /** Datová struktura fronty událostí */
    protected LinkedList<T> queue;
    /** Reference na řídicí kontroler */
    protected V control;

    /**
     * @param control Řídicí kontroler.
     */
    protected EventQueue(V control) {
        // New events are appended at the tail, so add() and poll() give FIFO order.
        queue = new LinkedList<>();
        this.control = control;
    }
    
    /**
     * Přidá událost na konec fronty.
     * @param e Přidávaná událost.
     */
    public final void add(T e) {
        queue.addLast(e);
    }
    
    /**
     * Přidá událost na začátek fronty.
     * @param e Přidávaná událost.
     */
    public final void addFirst(T e) {
        // Together with poll() this makes the queue work as a stack: the event added last is taken
        // first.
        queue.addFirst(e);
    }
    
    /**
     * Vrací a odstraní aktuální událost z fronty.
     */
    public final T poll() {
        // Returns null on an empty queue instead of throwing.
        return queue.poll();
    }

    /**
     * Vrací (ale nemaže) aktuální událost ve frontě.
     */
    public final T peek() {
        // Like poll(), this returns null on an empty queue.
        return queue.peek();
    }
    
    /**
     * @return True, pokud je fronta prázdná.
     */
    public final boolean isEmpty() {
        return queue.isEmpty();
    }
    
    /**
     * @return Velikost fronty.
     */
    public final int size() {
        return queue.size();
    }
    
    /**
     * Efektivně odstraní všechny událost z fronty.
     */
    public final void clear() {
        queue.clear();
    }
}
