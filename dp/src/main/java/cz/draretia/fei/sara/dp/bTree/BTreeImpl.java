package cz.draretia.fei.sara.dp.bTree;

import cz.draretia.fei.sara.dp.bTree.events.BTreeEvent;
import cz.draretia.fei.sara.dp.common.events.EventListener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * B-tree implementace.
 *
 * @param <K> Typ klice. Zaroven urcuje podle ceho je rozhrani tridene.
 * @param <V> Typ dat.
 */
public class BTreeImpl<K extends Comparable<K>, V>
        implements AnimatableBTree<K, V> {

    /**
     * Reprezentuje uzel v B-stromu.
     *
     * @param <K> Typ klice v uzlu. Zaroven urcuje podle ceho je rozhrani tridene.
     * @param <V> Typ dat v uzlu.
     */
    private class Node<K extends Comparable<K>, V> {
        public int nKeys;
        private final KeyData<K, V>[] keys;
        private final Node<K, V>[] children;
        public boolean isLeaf;
        public int id;          // unikatni identifikator uzlu

        /**
         * Konstruktor vytvori uzel s hodnotami: isLeaf = true, nKeys = 0, id = @nextId
         * Zaroven zvedne hodnotu promene @nextId, aby bylo zarucene, ze kazdy uzel ma jedinecne id.
         */
        public Node() {
            // pole generickych vnitrnich trid nelze vytvorit primo
            this.keys = (KeyData<K, V>[]) Array.newInstance(KeyData.class, 2 * t - 1);
            this.children = (Node<K, V>[]) Array.newInstance(Node.class, 2 * t);
            this.isLeaf = true;
            // nextId belongs to the tree, so ids are unique within one tree and never reused, even
            // after nodes are dropped by a merge or a root replacement.
            id = nextId++;
        }

        /**
         * Reprezentuje klic a jeho data v ramci uzlu.
         */
        private class KeyData<K, V> {
            public K key;
            public V data;
            public KeyData(K key, V data) {
                this.key = key;
                this.data = data;
            }
            @Override
            public String toString() {
                return key.toString();
            }
        }

        /**
         * Najde pozici, na ktere klic key je nebo by mohl byt. Rovna poctu klicu, ktere jsou v uzlu mensi nez key.
         * zavola eventy pro animaci.
         *
         * @param key Klic.
         * @return Pozice, na ktere by mohl byt clen key.
         */
        private int findKey(K key) {
            int i=0;
            // event: zacatek vyhledavani
            event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, this.id,
                    this.nKeys == 0 ? null : this.keys[0].key.toString(), 0);

            // The loop stops at the first key not smaller than key. For keys [10, 20, 30], 25
            // gives 2 and 20 gives 1.
            while(i < this.nKeys && key.compareTo(this.keys[i].key) > 0) {
                // event: posunuti na dalsi blok
                if(i!=0) event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, this.id, this.keys[i].key.toString(), i);
                i++;
            }

            // event: posunuti na nalezenou pozici, u prvniho klice uz probehlo, proto i != 0
            // (je to jen z designovych duvodu, aby se to lepe vykreslovalo)
            if(i != 0 && i < this.nKeys) event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, this.id, this.keys[i].key.toString(), i);
            return i;
        }

        /*
         * Vraci nejpravejsi klic v podstromu syna s indexem index.
         * Nepouziva eventy.
         */
        private KeyData<K, V> getPrecedingKey(int index) {
            // keys[nKeys-1] assumes the leaf reached holds at least one key. This holds for every
            // non-root node, since each keeps at least t-1 keys.
            Node<K, V> curr = children[index];
            while(!curr.isLeaf) curr = curr.children[curr.nKeys]; // jdu po nejpravejsich synech az do listu
            return curr.keys[curr.nKeys-1];             // pokud curr je list, tak vracim KeyData klice
        }

        /*
         * Vraci uzel, v nemz je nejpravejsi klic v podstromu syna s indexem index.
         * Nepouziva eventy.
         */
        private Node<K, V> getPrecedingNode(int index) {
            Node<K, V> curr = children[index];
            while(!curr.isLeaf) curr = curr.children[curr.nKeys]; // jdu po nejpravejsich synech az do listu
            return curr;
        }

        /*
         * Vraci nejlevejsi klic v podstromu syna s indexem index + 1.
         * Nepouziva eventy.
         */
        private KeyData<K, V> getSucceedingKey(int index) {
            Node<K, V> curr = children[index + 1];
            while(!curr.isLeaf) curr = curr.children[0];  // jdu po nejlevejsich synech az do listu
            return curr.keys[0];                   // pokud curr je list, tak vracim jeho prvni klic
        }

        /*
         * Vraci uzel, v nemz je nejlevejsi klic v podstromu syna s indexem index + 1.
         * Nepouziva eventy.
         */
        private Node<K, V> getSucceedingNode(int index) {
            Node<K, V> curr = children[index + 1];
            while(!curr.isLeaf) curr = curr.children[0];  // jdu po nejlevejsich synech az do listu
            return curr;
        }

        /*
         * Presune posledni klic leveho sourozence syna s indexem i pres rodice do tohoto syna,
         * spolu s poslednim synem sourozence.
         * Pouziva eventy. Pri volani se ocekava, ze zavolane eventy jsou zachyceny.
         */
        private void moveKeyFromLeftSibling(int i) {
            Node<K, V> child = this.children[i]; // syn, ktery pocital s tim, ze bude mit o 1 klic vic
            Node<K, V> sibling = this.children[i-1]; // levy sourozenec syna

            // 1. posunout vsechny vztahy i klice o 1
            for(int j = child.nKeys - 1; j >= 0; j--) {
                child.keys[j+1] = child.keys[j];
            }
            if(!child.isLeaf) {
                for(int j = child.nKeys; j >= 0; j--) {
                    child.children[j + 1] = child.children[j];
                }
            }

            // 2. Prenos klice z rodice na syna
            child.keys[0] = this.keys[i-1];

            // 3. Pokud sourozenec neni list, tak prenos jeho posledniho syna
            if(!sibling.isLeaf) {
                child.children[0] = sibling.children[sibling.nKeys];
            }

            // 4. Prenos posledniho klice ze sourozence k rodici
            this.keys[i-1] = sibling.keys[sibling.nKeys-1];

            // 4.1 event pro prenos klice
            eventMoveKeys(BTreeEvent.EventType.REMOVE_MOVE_KEY_FROM_LEFT_SIBLING, this.id,
                    sibling.id, sibling.isLeaf, child.id, child.isLeaf, i);


            // Counts change only after the event. Listeners receive ids and flags, not the nodes
            // themselves.
            child.nKeys++;    // syn ma jeden klic navic
            sibling.nKeys--;  // sourozenec predal jeden klic rodici
        }

        /*
         * Presune prvni klic praveho sourozence syna s indexem i pres rodice do tohoto syna,
         * spolu s prvnim synem sourozence.
         * Pouziva eventy. Pri volani se ocekava, ze zavolane eventy jsou zachyceny.
         */
        private void moveKeyFromRightSibling(int i) {
            Node<K, V> child = this.children[i]; // syn, ktery pocital s tim, ze bude mit o 1 klic vic
            Node<K, V> sibling = this.children[i+1]; // pravy sourozenec syna

            // 1. Prenos klice od rodice k synovi
            child.keys[child.nKeys] = this.keys[i];

            // 2. Pokud syn neni list, tak prenos prvniho syna sourozence
            if(!child.isLeaf) {
                // Child and sibling lie at the same depth, so child.isLeaf also tells whether the
                // sibling has children.
                child.children[child.nKeys + 1] = sibling.children[0];
            }

            // 3. Presun prvniho klice sourozence k rodici
            this.keys[i] = sibling.keys[0];

            // 4. Posunuti vsech vztahu i klicu v sourozenci
            for(int j = 1; j < sibling.nKeys; j++) {
                sibling.keys[j-1] = sibling.keys[j];
            }

            if(!sibling.isLeaf) {
                for(int j = 1; j <= sibling.nKeys; j++) {
                    sibling.children[j-1] = sibling.children[j];
                }
            }

            // 5. event pro prenos klice
            eventMoveKeys(BTreeEvent.EventType.REMOVE_MOVE_KEY_FROM_RIGHT_SIBLING, this.id,
                    sibling.id, sibling.isLeaf, child.id, child.isLeaf, i);

            child.nKeys++;    // syn ma jeden klic navic
            sibling.nKeys--;  // sourozenec predal jeden klic rodici
        }

        /**
         * Testovaci metoda. Vraci reprezentaci uzlu v textove podobe.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("keys=[");
            for(int i = 0; i < this.nKeys; ++i) {
                K value = this.keys[i].key;
                builder.append(value);
                if(i < this.nKeys - 1) builder.append(", ");
            }
            builder.append("]");
            builder.append("\tkeys=").append(this.nKeys);
            builder.append("\tleaf=").append(this.isLeaf);
            builder.append("\n");
            return builder.toString();
        }
    }

    private BTreeImpl<K, V>.Node<K, V> root;
    private final int t;        // takzvany stupen stromu
    private int size;           // velikost/pocet klicu
    /**
     * A tree consisting only of the root, empty or not, has height 0.
     */
    private int height = 0;     // vyska stromu
    private static final boolean DEBUG = false;
    private int nextId = 1;     // idecko dalsiho vznikleho uzlu

    /**
     * Konstruktor vytvori strom s prazdnym korenem a hodnotou parametru @t.
     * @param t Stupen stromu. Musi byt >= 2
     * @throws IllegalArgumentException Vyhozena v pripade, ze hodnota @t neni >= 2
     */
    public BTreeImpl(int t) {
        if(t < 2) {
            throw new IllegalArgumentException("Parametr t musi byt vetsi nebo roven 2.");
        }
        // t must be assigned before the root is created. Node sizes its arrays from t, and with t
        // still 0 the key array length would be 2*0-1 = -1, so array creation would throw.
        this.t = t;
        this.root = new Node<K, V>();
    }

    /**
     * {@inheritDoc}
     * Vraci hodnotu k zadanemu klici, pokud ve stromu existuje. Jinak vraci {@code null}.
     * Vyvola eventy, jako prvni SEARCH_START.
     */
    @Override
    public V search(K key) {
        if (key == null)
            throw new NullPointerException("Klic nemuze byt null.");

        // event: zahajeni vyhledavani
        event(BTreeEvent.EventType.SEARCH_START, root.id, key.toString(), 0);

        Node<K, V>.KeyData<K, V> result = internalSearch(root, key);
        if(result == null) return null;
        return result.data;
    }

    /*
     * Interni metoda pro vyhledani klice. Pouzivana napr. metodami insert, contains...
     * Pouziva eventy.
     */
    private Node<K, V>.KeyData<K, V> internalSearch(Node<K, V> node, K key) {
        int i = 0;

        // event: zacatek vyhledavani
        event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id,
                node.nKeys == 0 ? null : node.keys[0].key.toString(), 0);

        while(i < node.nKeys && key.compareTo(node.keys[i].key) > 0) {
            // event: posunuti na dalsi blok
            if(i!=0) event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id, node.keys[i].key.toString(), i);
            i++;
        }

        // klic nalezen
        if(i < node.nKeys && key.compareTo(node.keys[i].key) == 0) {
            // event: posunuti na prvek, ktery je shodny
            // (je to jen z designovych duvodu, aby se to lepe vykreslovalo)
            if(i != 0) event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id, key.toString(), i);

            // event: konec vyhledavani
            event(BTreeEvent.EventType.SEARCH_FINISHED, node.id, key.toString(), i);

            return node.keys[i];
        }
        else if(node.isLeaf) { // klic nebyl nalezen a jsme v listu, nic nenalezeno
            // event: posunuti na nalezenou pozici, u prvniho klice uz probehlo, proto i != 0
            // (je to jen z designovych duvodu, aby se to lepe vykreslovalo)
            if(i != 0 && i < node.nKeys) event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id, node.keys[i].key.toString(), i);

            // Index -1 marks the place after the last key, where the search ends without a match.
            event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id, key.toString(), -1); // "nekonecno"

            event(BTreeEvent.EventType.SEARCH_FINISHED, node.id, key.toString(), -1);

            return null;
        }
        else { // jdu rekurzivne dal do stromu
            // event: posunuti na dalsi blok, a zahajeni vyhledavani v novem bloku
            if(i != 0 && i < node.nKeys) event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id, node.keys[i].key.toString(), i);

            return internalSearch(node.children[i], key);
        }
    }

    /**
     * {@inheritDoc}
     * Pouziva eventy, jako prvni CREATE_KEY pro vznik noveho klice.
     */
    @Override
    public void insert(K key, V value) {
        if(key == null) throw new NullPointerException("Klic nemuze byt null.");
        // tato cast se nevykresluje
        // _________________________________________
        this.disableNotification();
        // Existing keys are looked up with events off. A repeated insert therefore only replaces
        // the data, emits no events and leaves size unchanged.
        Node<K, V>.KeyData<K, V> search = this.internalSearch(root, key);
        this.enableNotification();
        if(search != null) {
            search.data = value;
            return;
        }
        // _________________________________________
        Node<K, V> node = root;
        // size grows before the actual insert, since the key is known to be absent at this point.
        ++size;
        // event: vznik noveho klice
        event(BTreeEvent.EventType.CREATE_KEY, 0, key.toString(), 0);

        // otestovani preteceni klicu v korenu
        if(root.nKeys == 2*t-1) {
            // A full root is split under a new, empty root. This is the only place where height
            // grows, and because the tree grows at the top, all leaves stay at the same depth.
            Node<K, V> newRoot = new Node<>();
            root = newRoot;

            ++height;
            newRoot.isLeaf = false;
            newRoot.children[0] = node;

            // event: vznik noveho korene
            event(BTreeEvent.EventType.SPLIT_ROOT, newRoot.id, null, 0);

            this.splitChild(newRoot, 0);
            this.insertNonfull(newRoot, key, value);
        }
        else{
            this.insertNonfull(node, key, value);
        }
    }

    /*
     * Rekurzivni metoda. Vklada klic s daty do uzlu, ktery by mel byt nenaplneny.
     * Pouziva eventy.
     */
    private void insertNonfull(Node<K, V> node, K key, V value) {
        // Callers pass only a non-full node, so shifting keys[i] to keys[i+1] stays within the
        // 2t-1 slots.
        int i = node.nKeys-1;
        if(node.isLeaf) {
            while(i >= 0 && key.compareTo(node.keys[i].key) < 0) {
                node.keys[i+1] = node.keys[i];
                i--;
            }
            node.keys[i+1] = node.new KeyData<K, V>(key, value);
            node.nKeys++;

            // event pro presun klice do uzlu
            if(node.id != this.root.id) event(BTreeEvent.EventType.MOVE_KEY_TO_NODE, node.id, key.toString(), 0);
            // event pro vlozeni klice do listu na pozici i+1
            event(BTreeEvent.EventType.INSERT_TO_LEAF, node.id, key.toString(), i+1);
        }
        else{
            while(i >= 0 && (key.compareTo(node.keys[i].key) < 0)) i--;
            // i now equals the number of keys smaller than key, which is the index of the child to
            // descend into.
            i++;

            // event pro presun klice do noveho uzlu
            if(node.id != this.root.id) event(BTreeEvent.EventType.MOVE_KEY_TO_NODE, node.id, key.toString(), 0);

            if(node.children[i].nKeys == 2*t-1) {
                this.splitChild(node, i);
                // The middle key of the split child now sits at keys[i], and a larger key belongs
                // in the new right node. Equality cannot occur, because insert already handled
                // existing keys.
                if(key.compareTo(node.keys[i].key) > 0) i++;
            }

            this.insertNonfull(node.children[i], key, value);
        }
    }

    /*
     * Rozdeli plneho syna uzlu @parentOfFull na indexu @index na dva uzly. Na indexu @index zustava puvodni uzel.
     * Do noveho uzlu na indexu @index + 1 zkopiruje druhou polovinu puvodniho uzlu.
     * Prostredni klic puvodniho uzlu vlozi do rodice na pozici @index.
     * Metoda se pouziva v insertNonfull pro ucely vlozeni noveho klice.
     * Metoda vola event SPLIT pro vykresleni animace.
     */
    private void splitChild(Node<K, V> parentOfFull, int index) {
        Node<K, V> newNode = new Node<>();
        Node<K, V> toBeSplitted = parentOfFull.children[index];

        newNode.isLeaf = toBeSplitted.isLeaf;
        // Precondition: the child holds 2t-1 keys and the parent holds fewer. Example for t=2: the
        // full child [a,b,c] keeps [a], the new node gets [c] from index t, and b at index t-1
        // moves to the parent.
        newNode.nKeys = t - 1;
        for(int j = 0; j < t - 1; j++) {
            newNode.keys[j] = toBeSplitted.keys[j + t];
        }

        if(!toBeSplitted.isLeaf) {
            // The new node takes the last t children, indices t..2t-1.
            for(int j = 0; j < t; j++) {
                newNode.children[j] = toBeSplitted.children[j+t];
            }
        }

        // Lowering nKeys leaves the old entries in the array. keys[t-1] is still read below for
        // the parent and the event, so this must not clear the slots.
        toBeSplitted.nKeys = t-1;
        for(int j = parentOfFull.nKeys; j >= index + 1; j--) { // udela misto prostrednimu klici
            parentOfFull.children[j+1] = parentOfFull.children[j];
        }

        parentOfFull.children[index+1] = newNode;

        for(int j = parentOfFull.nKeys-1; j >= index; j--) {
            parentOfFull.keys[j+1] = parentOfFull.keys[j];
        }

        parentOfFull.keys[index] = toBeSplitted.keys[t-1];
        parentOfFull.nKeys++;

        // event: oznaceni rodice, noveho uzlu, rozdeleneho uzlu,
        // klic, ktery rozdeleny uzel predava rodici,
        // zdali ma rozdeleny uzel deti k vykresleni
        eventSplit(parentOfFull.id, newNode.id, toBeSplitted.id,
                toBeSplitted.keys[t - 1].key.toString(), !toBeSplitted.isLeaf, index);
    }

    /**
     * {@inheritDoc}
     * Pokud prvek s klicem @key ve stromu existuje, tak odstrani tento prvek ze stromu a zaroven vraci jeho data.
     * Jinak vraci {@code null}. Pouziva eventy, specialne REMOVE_START, ktery vola jako prvni.
     */
    @Override
    public V remove(K key) {
        if (key == null)
            throw new NullPointerException("Klic nemuze byt null.");

        // An empty tree returns null without emitting any event.
        if(this.root.nKeys == 0) return null;

        // event: zacatek odstraneni klice
        event(BTreeEvent.EventType.REMOVE_START, 0, key.toString(), 0);

        // event: vyhledani odstraneneho klice
        event(BTreeEvent.EventType.REMOVE_SEARCH_START, this.root.id, key.toString(), 0);

        V data = removeInternal(key, this.root);

        // Removal can leave the root without keys. A leaf root means the tree is empty, and it is
        // replaced by a fresh node with a new id. An internal root is left with a single child at
        // index 0, which becomes the root, and the height drops by one.
        if(this.root.nKeys == 0) {
            if(this.root.isLeaf) {
                this.root = new Node<>();
                // event: vznik noveho prazdneho korene
                event(BTreeEvent.EventType.CREATE_EMPTY_ROOT, this.root.id, null, 0);
            } else {
                --this.height;
                this.root = this.root.children[0];
                // event: zmeni se koren stromu
                event(BTreeEvent.EventType.REMOVE_ROOT, this.root.id, null, 0);
            }
        }

        // event: konec odstraneni klice
        event(BTreeEvent.EventType.REMOVE_FINISHED, 0, key.toString(), 0);

        return data;
    }

    /**
     * Rekurzivni metoda, ktera odstrani klic @key z podstromu, jehoz koren je uzel @node.
     * Pokud klic neni nalezen... nic neudela.
     * Funguje na principu preventivniho mazani.
     * Pouziva eventy pro animaci.
     *
     * @param key Klic.
     * @param node Koren uzlu, ve kterem se hleda klic @key
     * @return Data v uzlu s danym klicem @key, v podstromu korene @node.
     *         Pokud neni klic nalezen... vraci null.
     */
    private V removeInternal(K key, Node<K, V> node) {
        int i = node.findKey(key);
        if(i < node.nKeys && key.compareTo(node.keys[i].key) == 0) {
            // klic k smazani byl nalezen v uzlu
            if(node.isLeaf) {
                V data = node.keys[i].data;
                for(int j = i+1; j < node.nKeys; j++) node.keys[j-1] = node.keys[j];
                --node.nKeys;
                --this.size;

                // event: vyhledavani zakonceno
                event(BTreeEvent.EventType.REMOVE_SEARCH_FINISHED, node.id, key.toString(), i);

                // event: Klic je nalezen v listu
                event(BTreeEvent.EventType.REMOVE_FROM_LEAF, node.id, key.toString(), i);

                return data;
            } else {
                Node<K, V>.KeyData<K, V> keyData = node.keys[i];
                if(node.children[i].nKeys >= t) {
                    // levy syn ma alespon t klicu: klic nahradime jeho predchudcem
                    // a predchudce rekurzivne odstranime z leveho podstromu
                    Node<K, V>.KeyData<K, V> prec = node.getPrecedingKey(i);
                    Node<K, V> precNode = node.getPrecedingNode(i);

                    // event: vyhledavani zakonceno
                    event(BTreeEvent.EventType.REMOVE_SEARCH_FINISHED, node.id, key.toString(), i);

                    // event: Klic je nalezen v nelistovem uzlu
                    // a je nahrazen nejpravejsim klicem v podstromu nalevo
                    eventRemove(BTreeEvent.EventType.REMOVE_FROM_INTERNAL, node.id,
                            key.toString(), i, precNode.id, prec.key.toString());

                    // event: zahajeni vyhledavani pro rekurzivni odstraneni nahradniho klice
                    event(BTreeEvent.EventType.REMOVE_SEARCH_START, node.children[i].id, prec.key.toString(), 0);

                    // The predecessor entry is copied up first, and the recursion then deletes its
                    // leaf copy by key. children[i] already has at least t keys, so it can give
                    // one up.
                    node.keys[i] = prec;
                    removeInternal(prec.key, node.children[i]);
                } else if(node.children[i+1].nKeys >= t) {
                    // pravy syn ma alespon t klicu: klic nahradime jeho naslednikem
                    // a naslednika rekurzivne odstranime z praveho podstromu
                    Node<K, V>.KeyData<K, V> succ = node.getSucceedingKey(i);
                    Node<K, V> succNode = node.getSucceedingNode(i);

                    // event: vyhledavani zakonceno
                    event(BTreeEvent.EventType.REMOVE_SEARCH_FINISHED, node.id, key.toString(), i);

                    // event: Klic je nalezen v nelistovem uzlu
                    // a je nahrazen nejlevejsim klicem v podstromu napravo
                    eventRemove(BTreeEvent.EventType.REMOVE_FROM_INTERNAL, node.id,
                            key.toString(), i, succNode.id, succ.key.toString());

                    // event: zahajeni vyhledavani pro rekurzivni odstraneni nahradniho klice
                    event(BTreeEvent.EventType.REMOVE_SEARCH_START, node.children[i+1].id, succ.key.toString(), 0);

                    node.keys[i] = succ;
                    removeInternal(succ.key, node.children[i+1]);
                } else {
                    // oba synove maji t-1 klicu: spojime je i s klicem a klic odstranime ze spojeneho uzlu
                    merge(node, i);

                    // After the merge the removed key sits at index t-1 of children[i], so the
                    // recursion finds it there.
                    removeInternal(keyData.key, node.children[i]);
                }

                // keyData was captured before keys[i] was overwritten by the predecessor or
                // successor. So this returns the data of the removed entry, not of the substitute.
                return keyData.data;
            }

        } else {
            // klic zatim nebyl nalezen
            if(node.isLeaf) {

                // event: posuneme kurzor na -infinity
                event(BTreeEvent.EventType.SEARCH_MOVE_TO_BLOCK, node.id, key.toString(), -1);

                // event: vyhledavani zakonceno
                event(BTreeEvent.EventType.REMOVE_SEARCH_FINISHED, node.id, key.toString(), -1);

                // klic nebyl nalezen
                return null;
            } else {
                // Deletion is preventive. Before descending, the child is given at least t keys,
                // so a later removal inside it never drops it below t-1 keys and no step has to
                // walk back up the tree.
                boolean isLastChild = (i == node.nKeys);
                // syn ma jen t-1 klicu, pred sestupem je potreba mu jeden klic doplnit
                if (node.children[i].nKeys < t) {
                    // levy sourozenec existuje a ma alespon t klicu, presuneme klic z nej
                    if(i != 0 && node.children[i-1].nKeys >= t) {
                        node.moveKeyFromLeftSibling(i);

                        // pravy sourozenec existuje a ma alespon t klicu, presuneme klic z nej
                    } else if(i != node.nKeys && node.children[i+1].nKeys >= t) {
                        node.moveKeyFromRightSibling(i);

                        // posledni syn, spojime ho s levym sourozencem
                    } else if (i == node.nKeys) {
                        merge(node, i - 1);
                    } else {
                        // spojime syna s pravym sourozencem
                        merge(node, i);
                    }

                }

                // After merge(node, i-1) the parent loses one key, so i becomes greater than
                // node.nKeys and the subtree to search is now children[i-1]. A borrow from the
                // left sibling leaves nKeys unchanged, so i == nKeys and children[i] is still the
                // right subtree.
                if(isLastChild && i > node.nKeys) {
                    // posledni syn byl spojen s levym sourozencem, klic hledame v nem
                    return removeInternal(key, node.children[i-1]);
                } else {
                    return removeInternal(key, node.children[i]);
                }
            }
        }
    }

    /*
     * Spoji syny uzlu @parent s indexy @i a @i+1 do syna s indexem @i.
     * Mezi jejich klice vlozi klic rodice @parent.keys[i], ktery z rodice odebere.
     * Syn s indexem @i+1 je pak zahozen.
     *
     * @param parent Rodic spojovanych uzlu.
     * @param i Index leveho ze dvou spojovanych synu.
     * */
    private void merge(Node<K, V> parent, int i) {
        Node<K, V> left = parent.children[i];
        Node<K, V> right = parent.children[i+1];

        // Precondition: both children hold exactly t-1 keys. The parent key then lands at index
        // t-1 and the right keys at t..2t-2, filling all 2t-1 slots. Example for t=3: left [a,b],
        // parent key m and right [x,y] give [a,b,m,x,y].
        left.keys[t-1] = parent.keys[i];

        for(int j = 0; j < right.nKeys; j++) {
            left.keys[j+t] = right.keys[j];
        }

        if(!left.isLeaf) {
            for(int j = 0; j <= right.nKeys; j++) {
                left.children[j+t] = right.children[j];
            }
        }

        for(int j = i+1; j < parent.nKeys; j++) {
            parent.keys[j-1] = parent.keys[j];
        }

        // Children are shifted from i+2 because child i stays as the merged node and only child
        // i+1 disappears.
        for(int j = i+2; j <= parent.nKeys; j++) {
            parent.children[j-1] = parent.children[j];
        }


        // event: Spojeni leveho a praveho potomka
        eventMerge(BTreeEvent.EventType.MERGE, parent.id, right.id, right.isLeaf, left.id, left.isLeaf, i);

        // The merged count is (t-1) + (t-1) + 1 = 2t-1, the full capacity of a node.
        left.nKeys += right.nKeys+1;
        right = null;
        parent.nKeys--;
    }

    /**
     * Testuje, zdali strom obsahuje prvek s danym klicem.
     * @return {@code true} pokud strom obsahuje klic @key, jinak vraci {@code false}.
     */
    public boolean contains(K key) {
        if(key == null) throw new NullPointerException("Klic nemuze byt null.");

        // zakazu vykresleni animace
        disableNotification();

        BTreeImpl<K, V>.Node<K, V>.KeyData<K, V> node = this.internalSearch(this.root, key);

        // povolim zase vykresleni animace
        enableNotification();

        return node != null;
    }

    /**
     * Navrati pocet prvku ve strome.
     * @return Pocet prvku ve strome.
     */
    public int size() {
        return this.size;
    }

    /**
     * Urcuje, zda je strom prazdny.
     * @return {@code true} pokud je strom prazdny, jinak vraci {@code false}.
     */
    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Navrati vysku stromu.
     * @return Vysku stromu.
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * {@inheritDoc}
     * Vraci reprezentaci B-stromu pomoci stringu.
     * Na kazdem radku jsou klice jednoho uzlu.
     */
    @Override
    public String toString() {
        return new TreePrinter().getString(this);
    }

    /*
     * Tisk
     */
    private class TreePrinter {
        public String getString(BTreeImpl<K, V> bTree) {
            // Emptiness is taken from size, not from the key count of the root.
            if (bTree.isEmpty()) {
                return "B-strom je prazdny.";
            } else {
                return getString(bTree.root, "", true);
            }
        }

        private String getString(Node<K, V> node, String prefix, boolean isLast) {
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(isLast ? "\\___ " : "|--- ");

            for (int i = 0; i < node.nKeys; i++) {
                sb.append(node.keys[i].key.toString());
                if (i < node.nKeys - 1) {
                    sb.append(", ");
                }
            }
            sb.append("\n");

            if (!node.isLeaf) {
                for (int i = 0; i <= node.nKeys; i++) {
                    sb.append(getString(node.children[i], prefix + (isLast ? "    " : "|   "), i == node.nKeys));
                }
            }
            return sb.toString();
        }
    }


    /** Seznam naslouchajicich trid */
    private final List<EventListener<BTreeEvent>> listeners = new ArrayList<>();

    /** Zdali budou notifikace posilany */
    private boolean notify = true;

    public void addEventListener(EventListener<BTreeEvent> listener) {
        this.listeners.add(listener);
    }

    public void removeEventListener(EventListener<BTreeEvent> listener) {
        this.listeners.remove(listener);
    }

    public void notifyListeners(BTreeEvent event) {
        // Listeners are called in registration order. A listener that adds or removes listeners
        // inside handle makes the ArrayList iterator throw ConcurrentModificationException.
        for (EventListener<BTreeEvent> l : listeners) {
            l.handle(event);
        }
    }

    private void event(BTreeEvent.EventType type, int nodeId, String key, int index) {
        if (notify) {
            notifyListeners(new BTreeEvent(type, nodeId, key, index));
        }
    }

    private void eventSplit(int parentId, int newId, int splitId, String keyToParent,
                            boolean splitHasChildren, int splitIndexInParent) {
        if (notify) {
            notifyListeners(new BTreeEvent(BTreeEvent.EventType.SPLIT, parentId,
                    newId, splitId, keyToParent, splitHasChildren, splitIndexInParent));
        }
    }

    private void eventRemove(BTreeEvent.EventType type, int nodeId, String removeKey,
                             int removeKeyIndex, int substituteNodeId, String substituteKey) {
        if (notify) {
            notifyListeners(new BTreeEvent(type, nodeId, removeKey, removeKeyIndex,
                    substituteNodeId, substituteKey));
        }
    }

    private void eventMoveKeys(BTreeEvent.EventType type, int parentId, int siblingId,
                               boolean isSiblingLeaf, int childId, boolean isChildLeaf,
                               int index) {
        if (notify) {
            notifyListeners(new BTreeEvent(type, parentId, siblingId, isSiblingLeaf, childId,
                    isChildLeaf, index));
        }
    }

    private void eventMerge(BTreeEvent.EventType type, int parentId, int siblingId,
                               boolean isSiblingLeaf, int childId, boolean isChildLeaf,
                               int index) {
        if (notify) {
            notifyListeners(new BTreeEvent(type, parentId, siblingId, isSiblingLeaf, childId,
                    isChildLeaf, index));
        }
    }

    /** Zastavuje notifikace, nenotifikuje posluchace */
    private void disableNotification() {
        this.notify = false;
    }

    /** Povoluje notifikace, notifikuje posluchace */
    private void enableNotification() {
        // Events are turned on regardless of the earlier state, so disable/enable pairs do not
        // nest.
        this.notify = true;
    }

}
