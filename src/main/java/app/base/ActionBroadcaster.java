/*
 * Forwards each action key to every added handler in insertion order; because the list keeps
 * duplicates, a handler added twice runs twice per action.
 */
package app.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ActionBroadcaster implements ActionHandler {
    private Collection listeners = new ArrayList();

    public void addListener(ActionHandler handler) {
        listeners.add(handler);
    }

    public void onAction(String key) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((ActionHandler) iterator.next()).onAction(key));
    }
}
