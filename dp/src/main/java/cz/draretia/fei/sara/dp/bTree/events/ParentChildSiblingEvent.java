/*
 * Immutable holder for one event involving a parent block, a sibling and a child, each given by
 * id, with leaf flags for sibling and child and an index. BTreeEvent's parent/child/sibling
 * constructor builds it from its six arguments unchanged, and the getters only read the final
 * fields.
 */
package cz.draretia.fei.sara.dp.bTree.events;

/**
 * Event sireni doprava/doleva nebo spajeni bloku.
 */
public class ParentChildSiblingEvent {
    private final int parentId;
    private final int siblingId;
    private final boolean isSiblingLeaf;
    private final int childId;
    private final boolean isChildLeaf;
    /**
     * Passed straight from BTreeEvent's index argument; nothing here checks its range against the
     * parent's keys or children.
     */
    private final int index;

    /**
     * Konstruktor.
     *
     * @param parentId
     * @param siblingId
     * @param isSiblingLeaf
     * @param childId
     * @param isChildLeaf
     * @param index
     */
    public ParentChildSiblingEvent(int parentId, int siblingId, boolean isSiblingLeaf,
            int childId, boolean isChildLeaf, int index) {
        this.parentId = parentId;
        this.siblingId = siblingId;
        this.isSiblingLeaf = isSiblingLeaf;
        this.childId = childId;
        this.isChildLeaf = isChildLeaf;
        this.index = index;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSiblingId() {
        return siblingId;
    }

    public boolean isSiblingLeaf() {
        return isSiblingLeaf;
    }

    public int getChildId() {
        return childId;
    }

    public boolean isChildLeaf() {
        return isChildLeaf;
    }

    public int getIndex() {
        return index;
    }
}
