/*
 * Keeps the displayed aircraft keyed by ID, fed from time-keyed record lists. setZaznamy stores
 * the records and an optional start time. Each aktualizace then moves one time step on and merges
 * the list stored under that key. paint and iterator walk the merged aircraft. setZaznamy must
 * come first, otherwise setLetadla throws a NullPointerException.
 */
package cz.draretia.fei.mlada.displej.data;

import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;
import cz.draretia.fei.mlada.displej.rozhrani.ILetadlo;
import cz.draretia.fei.mlada.displej.rozhrani.IPaintable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Trida Letadla je seznam letadel, ktere jsou zrovna viditelne z pozorovaciho
 * bodu.
 */
public class Letadla implements Iterable<ILetadlo>, IPaintable {

    private Map<Long, ArrayList<ILetadlo>> zaznamy;
    /**
     * Time key looked up in zaznamy; it starts at 0 and grows by one per aktualizace.
     */
    private long minTime;
    /**
     * Entries are only added or updated here, never removed.
     */
    private final Map<Integer, ILetadlo> letadla = new HashMap<>();

    public Letadla() {
        this.minTime = 0;
    }

    /**
     * Nastavuje data s letadly, ktera budou zobrazena
     *
     * @param time - cas pro zaznam, pouzije se jen kladna hodnota
     * @param zaznamyMap - zaznamy letadel podle casu
     */
    public void setZaznamy(long time, Map<Long, ArrayList<ILetadlo>> zaznamyMap) {
        Objects.requireNonNull(zaznamyMap, "zaznamyMap cannot be null.");
        this.zaznamy = zaznamyMap;
        // A zero or negative time keeps the current key; for example, after two updates
        // setZaznamy(0, map) still reads key 2.
        if (time > 0) {
            this.minTime = time;
        }
        this.setLetadla();
    }

    public void aktualizace() {
        this.minTime++;
        this.setLetadla();
    }

    @Override
    public void paint(PainterAdapter painter) {
        letadla.values().stream().forEach((letadlo) -> {
            letadlo.paint(painter);
        });
    }

    @Override
    public Iterator<ILetadlo> iterator() {
        return letadla.values().iterator();
    }

    private void initLetadla(ArrayList<ILetadlo> list) {
        Iterator<ILetadlo> it = list.iterator();
        while (it.hasNext()) {
            ILetadlo letadlo = it.next();
            // A known ID keeps the stored object and its history; the new record only updates its
            // position and height.
            if (this.letadla.containsKey(letadlo.getID())) {
                letadla.get(letadlo.getID()).aktualizace(letadlo);
            } else {
                this.letadla.put(letadlo.getID(), letadlo);
            }
        }
    }

    private void setLetadla() {
        Objects.requireNonNull(this.zaznamy, "Nebyly nastaveny žádné záznamy.");
        if (zaznamy.containsKey(minTime)) {
            this.initLetadla(zaznamy.get(minTime));
        }
    }

}
