/*
 * Forwards each open and close event to every listener added so far, in the order they were added.
 * Adding, removing and both notifications all work on one shared list.
 */
package app.client2;

import app.events5.ViewChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects {@link ViewChangeListener}s and forwards the
 * open / close events to them.
 */
final class CompositeListener implements ViewChangeListener {
    /**
     * A plain list, so a listener added twice is called twice per event, and removeListener drops
     * only its first occurrence.
     */
    private List listeners = new ArrayList();

    public void addListener(ViewChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ViewChangeListener listener) {
        listeners.remove(listener);
    }

    public void onOpen() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ViewChangeListener listener = (ViewChangeListener) iterator.next();
            listener.onOpen();
        }

    }

    public void onClose() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            ViewChangeListener listener = (ViewChangeListener) iterator.next();
            listener.onClose();
        }

    }
}
