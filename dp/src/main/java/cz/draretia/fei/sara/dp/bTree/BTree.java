package cz.draretia.fei.sara.dp.bTree;

/**
 * B-tree rozhrani.
 *
 * @param <K> Typ klice. Zaroven urcuje podle ceho je rozhrani tridene.
 * @param <V> Typ dat.
 */
public interface BTree<K extends Comparable<K>, V> {

    /**
     * Pokud ve stromu existuje prvek s klicem {@code key} tato metoda vraci data prvku s klicem {@code key},
     * jinak vraci {@code null}.
     *
     * @param key Klic.
     * @return Pokud ve stromu existuje prvek s klicem {@code key} tato metoda vraci data prvku s klicem {@code key},
     *         jinak vraci {@code null}.
     */
    V search(K key);

    /**
     * Do stromu vlozi novy prvek s danym klicem {@code key} a datama {@code data}.
     * Pokud uz prvek s klicem {@code key} existuje, vymeni jeho data.
     *
     * @param key Klic.
     * @param data Data pro prvek.
     */
    void insert(K key, V data);

    /**
     * Odstrani ze stromu prvek s klicem {@code key}.
     *
     * @param key Klic.
     * @return Data odstraneneho prvku. Neni-li prvek obsazen ve stromu, tak vraci {@code null}.
     */
    V remove(K key);

    /**
     * Urcuje, zdali je ve stromu prvek s klicem {@code key}.
     *
     * @param key Klic.
     * @return {@code true}, pokud je prvek s klicem {@code key} ve stromu obsazen, {@code false} jinak.
     */
    boolean contains(K key);

    /**
     * Vraci pocet prvku v B-stromu.
     *
     * @return Pocet prvku v B-stromu.
     */
    int size();

    /**
     * Urcuje, zda je strom prazdny.
     *
     * @return {@code true}, pokud je strom prazdny, {@code false} jinak.
     */
    boolean isEmpty();

    /**
     * Vraci vysku stromu.
     *
     * @return Vyska stromu.
     */
    int getHeight();

}
