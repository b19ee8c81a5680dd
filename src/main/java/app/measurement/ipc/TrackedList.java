/*
 * A random-access list type that adds int-based slicing, a completeness query and a reset.
 */
package app.measurement.ipc;

import java.util.List;
import java.util.RandomAccess;

public interface TrackedList<E> extends List<E>, RandomAccess {
    TrackedList<E> slice(int i);

    boolean isComplete();

    void reset();
}
