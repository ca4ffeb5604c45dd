/*
 * Swing EventListenerList that refuses to register a listener object twice, logging a warning
 * instead. Each add scans the stored entries by identity under the list's lock, so a listener
 * already present under any listener class is rejected, even when the class differs.
 */
package app.events5;

import app.log.Logger2;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class NoDuplicateEventListenerList extends EventListenerList {

    public synchronized void add(Class c, EventListener listener) {
        if (containsListener(listener)) {
            Logger2.getInstance().warn(
                    "We add the same listener several times ("+this+", "+c+", "+listener+")"
            );
        } else {
            super.add(c, listener);
        }
    }

    /**
     * getListenerList holds class and listener entries side by side, and the loop compares every
     * one of them by reference, not by equals.
     */
    private boolean containsListener(Object listener) {
        Object[] list = getListenerList();
        boolean result = false;
        for (int i = 0; i < list.length; i++) {
            Object o = list[i];
            if (listener == o) {
                result = true;
                break;
            }
        }
        return result;
    }

}
