package cz.draretia.fei.sara.dp.bTree.events;

import cz.draretia.fei.sara.dp.common.events.Event;

/**
 * Udalost generovana pri provadeni B-strom algoritmu. Obsahem udalosti jsou data nutna
 * k animaci udalosti.
 */
public class BTreeEvent extends Event {
    
    //Udalosti
    public static enum EventType {
        CREATE_KEY,
        INSERT_TO_LEAF,
        SPLIT_ROOT, 
        SPLIT,
        MOVE_KEY_TO_NODE,
        LOADING_PRESET_FINISHED,
        SEARCH_START,
        SEARCH_MOVE_TO_BLOCK,
        SEARCH_FINISHED,
        REMOVE_START,
        REMOVE_FINISHED,
        REMOVE_SEARCH_START,
        REMOVE_SEARCH_FINISHED,
        REMOVE_FROM_LEAF,
        REMOVE_FROM_INTERNAL,
        REMOVE_MOVE_KEY_FROM_LEFT_SIBLING,
        REMOVE_MOVE_KEY_FROM_RIGHT_SIBLING,
        MERGE,
        CREATE_EMPTY_ROOT,
        REMOVE_ROOT
    }

    /**
     * Set by every constructor. It is the only field that is always meaningful, and the queue
     * dispatches on it.
     */
    private final EventType type;   //Druh udalosti
    private int nodeId;
    private String key;
    private int index;
    
    private SplitEvent splitEvent;
    private RemoveEvent removeEvent;
    private ParentChildSiblingEvent parentChildSibling;

    /**
     * Konstruktor pro udalost nad klicem v uzlu.
     *
     * @param type
     * @param nodeId
     * @param key
     * @param index
     */
    public BTreeEvent(EventType type, int nodeId, String key, int index) {
        this.type = type;
        this.nodeId = nodeId;
        this.key = key;
        this.index = index;
    }

    /**
     * Konstruktor pro deleni bloku.
     * 
     * @param type
     * @param parentId
     * @param newId
     * @param splitId
     * @param keyToParent
     * @param splitHasChildren
     * @param splitIndexInParent 
     */
    public BTreeEvent(EventType type, int parentId, int newId, int splitId, 
            String keyToParent, boolean splitHasChildren, int splitIndexInParent) {
        this.type = type;
        splitEvent = new SplitEvent(parentId, newId, splitId, keyToParent, 
                splitHasChildren, splitIndexInParent);
    }
    
    public SplitEvent getSplitEvent() {
        return splitEvent;
    }
    
    /**
     * Konstruktor pro mazani klice.
     * 
     * @param type
     * @param nodeId
     * @param removeKey
     * @param removeKeyIndex
     * @param substituteNodeId
     * @param substituteKey
     */
    public BTreeEvent(EventType type, int nodeId, String removeKey, 
            int removeKeyIndex, int substituteNodeId, String substituteKey) {
        this.type = type;
        removeEvent = new RemoveEvent(nodeId, removeKey, removeKeyIndex, 
                substituteNodeId, substituteKey);
    }

    public RemoveEvent getRemoveEvent() {
        return removeEvent;
    }
    
    /**
     * Konstruktor pro udalost nad rodicem, potomkem a sourozencem.
     * 
     * @param type
     * @param parentId
     * @param siblingId
     * @param isSiblingLeaf
     * @param childId
     * @param isChildLeaf
     * @param index 
     */
    public BTreeEvent(EventType type, int parentId, int siblingId, 
            boolean isSiblingLeaf, int childId, boolean isChildLeaf, int index) {
        this.type = type;
        parentChildSibling = new ParentChildSiblingEvent(parentId, siblingId, isSiblingLeaf,
                childId, isChildLeaf, index);
    }

    public ParentChildSiblingEvent getParentChildSibling() {
        return parentChildSibling;
    }
    
    public EventType getType() {
        return type;
    }

    
    public int getNodeId() {
        return nodeId;
    }
    
    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Prints only the event type, not its payload.
     */
    @Override
    public String toString() {
        return type.name();
    }
}
