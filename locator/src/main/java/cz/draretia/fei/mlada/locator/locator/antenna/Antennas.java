/*
 * Thin ordered wrapper around an ArrayList of antennas. The constructors add the given antennas to
 * a list of the wrapper's own, so later changes to the caller's list do not reach it. Index-based
 * methods throw IndexOutOfBoundsException from ArrayList.
 */
package cz.draretia.fei.mlada.locator.locator.antenna;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public class Antennas {
    
    private final List<Antenna> list;
    
    public Antennas() {
        list = new ArrayList<>();
    }
    
    public Antennas(Antenna... antennas) {
        this();
        list.addAll(Arrays.asList(antennas));
    }

    public Antennas(List<Antenna> list) {
        this();
        this.list.addAll(list);
    }
    
    public int size() {
        return list.size();
    }

    /**
     * The iterator and stream work directly on the internal list, so removing through the iterator
     * changes this collection.
     */
    public Iterator<Antenna> iterator() {
        return list.iterator();
    }

    public <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }

    public boolean add(Antenna e) {
        return list.add(e);
    }

    /**
     * An int argument selects remove(int) below and removes by position; this overload removes the
     * first element equal to o.
     */
    public boolean remove(Object o) {
        return list.remove(o);
    }

    public void clear() {
        list.clear();
    }

    public Antenna get(int index) {
        return list.get(index);
    }

    public void add(int index, Antenna element) {
        list.add(index, element);
    }

    public Antenna remove(int index) {
        return list.remove(index);
    }

    public Stream<Antenna> stream() {
        return list.stream();
    }
    
}
