package cz.draretia.fei.sara.dp.bTree.events;

import cz.draretia.fei.sara.dp.bTree.core.BTreeController;
import cz.draretia.fei.sara.dp.common.events.EventListener;
import cz.draretia.fei.sara.dp.common.events.EventQueue;

/**
 * Fronta udalosti pro B-strom. Kazdou prijatou udalost zaradi do fronty a po udalostech
 * INSERT_TO_LEAF, SEARCH_FINISHED a REMOVE_FINISHED provede krok kontroleru.
 */
public class BTreeEventQueue extends EventQueue<BTreeEvent, BTreeController> implements EventListener<BTreeEvent> {

    /**
     * Konstruktor.
     * @param control
     */
    public BTreeEventQueue(BTreeController control) {
        super(control);
    }

    /**
     * Every event is queued, but only the three final events of insert, search and remove trigger
     * a controller step. The event is added first so the step already sees it in the queue.
     */
    @Override
    public void handle(BTreeEvent event) {
        queue.add(event);
        switch(event.getType()) {
            case INSERT_TO_LEAF:
            case SEARCH_FINISHED:
            // There is no default branch, so all other types are just queued.
            case REMOVE_FINISHED:
                control.step();
        }
    }
    
}
