package cz.draretia.fei.sara.dp.bTree;

import cz.draretia.fei.sara.dp.bTree.events.BTreeEvent;
import cz.draretia.fei.sara.dp.common.events.EventTarget;

/**
 * B-tree rozhrani, ktere podporuje animace.
 *
 * @param <K> Typ klice. Zaroven urcuje podle ceho je rozhrani tridene.
 * @param <V> Typ dat.
 */
public interface AnimatableBTree<K extends Comparable<K>, V>
        extends BTree<K, V>, EventTarget<BTreeEvent> {
}
