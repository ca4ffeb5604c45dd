package app.base;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Thread-safe broadcaster. Every add or remove copies the list, so it suits rare changes and
 * frequent firing.
 */
public class CopyOnWriteBroadcaster implements Broadcaster {


    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public void addListener(ActionHandler handler) {
        listeners.add(handler);
    }

    public void removeListener(ActionHandler handler) {
        // Removes only the first equal entry; a handler added twice is also fired twice.
        listeners.remove(handler);
    }

    public void onAction(String key) {
        // the iterator works on a snapshot, so listeners may be added or removed while firing
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((ActionHandler) iterator.next()).onAction(key)) ;
    }

}
