/*
 * Fans each VisibilityListener call out to every added listener in insertion order. The
 * copy-on-write list lets listeners be added during a broadcast without a
 * ConcurrentModificationException, but a listener added mid-loop is not called by that loop.
 */
package gameui;

import app.base.VisibilityListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ListenerBroadcaster implements VisibilityListener{
    private final List listeners = new CopyOnWriteArrayList();

    @Override
    public void onActivate() {
        for(VisibilityListener listener: (List<VisibilityListener>) listeners) {
            listener.onActivate();
        }
    }

    @Override
    public void setEnabled(boolean val) {
        for(VisibilityListener listener: (List<VisibilityListener>) listeners) {
            listener.setEnabled(val);
        }
    }

    @Override
    public void onHiddenChanged(boolean newState) {
        for(VisibilityListener listener: (List<VisibilityListener>) listeners) {
            listener.onHiddenChanged(newState);
        }
    }

    void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }

}
