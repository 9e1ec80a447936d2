/*
 * Wraps an ordered list of phases. PhaseCalculator.calcDiferencePhases appends one difference for
 * each antenna after the first, so index i holds the phase difference between antenna 0 and
 * antenna i+1.
 */
package cz.draretia.fei.mlada.locator.locator.signal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class Phases {
    
    private final List<Phase> list = new ArrayList<>();

    public int size() {
        return list.size();
    }

    public Stream<Phase> stream() {
        return list.stream();
    }

    public Iterator<Phase> iterator() {
        return list.iterator();
    }

    /**
     * Behaves like List.toArray: the given array is filled if it is large enough, otherwise a new
     * array of its type is returned.
     */
    public <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }

    public boolean add(Phase e) {
        return list.add(e);
    }

    public void clear() {
        list.clear();
    }

    public Phase get(int index) {
        return list.get(index);
    }

    public void add(int index, Phase element) {
        list.add(index, element);
    }

    @Override
    public String toString() {
        return "Phases{" + "list=" + list + '}';
    }
    
}
