/*
 * Holds listeners in a LinkedHashSet, with each method holding the instance lock. Registration
 * order is kept, and a listener added twice is stored once.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<Listener> listeners = new LinkedHashSet<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean containsListener(Listener listener) {
        return listeners.contains(listener);
    }
}
