package base;

import app.base.ActionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Passes a command to every added handler, in the order they were added.
 */
public class Notifier {
    private final List listeners = new ArrayList();

    public void addListener(ActionHandler listener) {
        listeners.add(listener);
    }

    public void fire(String command) {
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext(); ) {
            ((ActionHandler) it.next()).onAction(command);
        }
    }
}
