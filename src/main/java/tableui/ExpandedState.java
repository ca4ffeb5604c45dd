/*
 * Persisted flag for whether the table window is expanded; it defaults to true. The constructor
 * registers the object with the PersistableRegistry, which handles it as a string through getKey,
 * getValue and setValue. setExpanded notifies the registered ActionSlot listeners, while setValue
 * changes the flag without notifying anyone.
 */
package tableui;

import app.action2.ActionSlot;
import app.action2.Persistable;
import app.action2.PersistableRegistry;
import app.ui2.PathBuilder;
import app.ui2.ViewType;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * UI information related to the table window expansion state.
 */
public class ExpandedState implements Persistable {

    private final PersistableRegistry source;
    
    private boolean expanded = true;
    /**
     * The LinkedHashSet notifies listeners in the order they registered and ignores a listener
     * that is added twice.
     */
    private Set listeners = new LinkedHashSet();
    
    public ExpandedState(final PersistableRegistry sm) {
        source = sm;
        source.onUpdate(this);
        source.attachAll(new Persistable[] {this});
    }

    public boolean isExpanded() {
        return expanded;
    }
    
    public void setExpanded(final boolean flag) {
        expanded = flag;
        for (Iterator i= listeners.iterator(); i.hasNext();) {
            ((ActionSlot)i.next()).onChanged(this);
        }
    }

    public String getKey() {
        final PathBuilder keyBuilder = new PathBuilder();
        keyBuilder.addPart(ViewType.TABLE);
        // The key is built from the TABLE view type plus "expanded", so every instance shares one
        // stored key.
        return keyBuilder.build("expanded");
    }

    public String getValue() {
        return Boolean.toString(expanded);
    }

    public void setValue(final String s) {
        // Boolean.parseBoolean yields true only for "true" in any letter case; every other string,
        // null included, yields false.
        expanded = Boolean.parseBoolean(s);
    }

    public boolean isValid(final String value) {
        // Only null is refused; any other string is accepted and then parsed by setValue.
        if (value == null) {
            return false;
        }
        return true;
    }
    
    /**
     * Registers a listener that is notified when the expanded state changes.
     */
    public void onLoginStateChanged(final ActionSlot listener) {
        listeners.add(listener);
    }
}
