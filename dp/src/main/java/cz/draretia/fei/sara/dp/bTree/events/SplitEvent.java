package cz.draretia.fei.sara.dp.bTree.events;

/**
 * Event deleni bloku.
 */
public class SplitEvent {
    private final int parentId;     //Id rodice deleneho bloku
    private final int newId;    //Nove vytvoreny blok
    private final int splitId;  //Deleny blok
    private final String keyToParent;   //Klic postupujici ze splitId do parentId
    private final boolean splitHasChildren; //Priznak, zda ma deleny blok potomky
    /**
     * The position of the split block among the parent's children, which is where the new block is
     * attached beside it.
     */
    private final int splitIndexInParent;   //Index splitu v parentId

    /**
     * Konstruktor.
     *
     * @param parentId
     * @param newId
     * @param splitId
     * @param keyToParent
     * @param splitHasChildren
     * @param splitIndexInParent
     */
    public SplitEvent(int parentId, int newId, int splitId, String keyToParent,
            boolean splitHasChildren, int splitIndexInParent) {
        this.parentId = parentId;
        this.newId = newId;
        this.splitId = splitId;
        this.keyToParent = keyToParent;
        this.splitHasChildren = splitHasChildren;
        this.splitIndexInParent = splitIndexInParent;
    }

    public int getParentId() {
        return parentId;
    }

    public int getNewId() {
        return newId;
    }

    public int getSplitId() {
        return splitId;
    }

    public String getKeyToParent() {
        return keyToParent;
    }

    public boolean hasSplitChildren() {
        return splitHasChildren;
    }

    public int getSplitIndexInParent() {
        return splitIndexInParent;
    }
}
