package cz.draretia.fei.sara.dp.common.graphics;

/**
 * Prvky s možností plného spojování s prvky jiného typu.
 * 
 * @see Connectable
 */
public interface MultiConnectable {
    /**
     * Vrací spojovací bod potomka na pozici {@code index}.
     * @param index Pozice potomka.
     */
    public Connectable getChildConnector(int index);
}
