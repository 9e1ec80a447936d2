/*
 * Collection that reports its capacity and whether it is full.
 */
package cz.draretia.fei.mlada.locator.utils;

import java.util.Collection;

public interface BoundedCollection<E> extends Collection<E> {
    public int maxSize();
    public boolean isFull();
}
