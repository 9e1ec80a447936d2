package cz.draretia.fei.sara.dp.bTree.events;

/**
 * Event mazani klice.
 */
public class RemoveEvent {
    private final int nodeId;   //Id uzlu, ze ktereho bude mazano
    private final String removeKey; //Mazany klic
    private final int removeKeyIndex;   //Index mazaneho klice
    private final int substituteNodeId; //Id uzlu, odkud bude ziskan klic na nahradu
    private final String substituteKey; //Substitutni klic

    /**
     * Konstruktor.
     *
     * @param nodeId
     * @param removeKey
     * @param removeKeyIndex
     * @param substituteNodeId
     * @param substituteKey
     */
    public RemoveEvent(int nodeId, String removeKey, int removeKeyIndex,
            int substituteNodeId, String substituteKey) {
        this.nodeId = nodeId;
        this.removeKey = removeKey;
        this.removeKeyIndex = removeKeyIndex;
        this.substituteNodeId = substituteNodeId;
        this.substituteKey = substituteKey;
    }

    public int getNodeId() {
        return nodeId;
    }

    public String getRemoveKey() {
        return removeKey;
    }

    public int getRemoveKeyIndex() {
        return removeKeyIndex;
    }

    public int getSubstituteNodeId() {
        return substituteNodeId;
    }

    public String getSubstituteKey() {
        return substituteKey;
    }
}
