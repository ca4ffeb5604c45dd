/*
 * Keeps an in-memory map from each Persistable's key to its string value and moves values both
 * ways. onUpdate pushes a stored value into a component if the component accepts it. persist,
 * reached through onChanged or execute, copies the component's current value into the map and then
 * calls save on every registered ActionListener. loadProperties seeds the map from a Properties
 * set, and attachAll hands this registry to each component as its ActionSlot.
 */
package app.action2;

import app.log.Logger2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PersistableRegistry implements ActionSlot, PersistableListener
{
    private Map values = new HashMap();

    private List listeners = new LinkedList();

    public void attachAll(Persistable ... comps)
    {
        for (Persistable p : comps)
        {
            p.onLoginStateChanged(this);
        }
    }

    public Map getValues()
    {
        return values;
    }

    public void loadProperties(Properties map)
    {
        // A key or value in the Properties that is not a String makes the cast throw
        // ClassCastException, leaving the entries copied so far in the map.
        for (Map.Entry entry : map.entrySet())
        {
            values.put((String) entry.getKey(), (String) entry.getValue());
        }
    }

    public void onUpdate(Persistable component)
    {
        String id = component.getKey();
        String value = (String)values.get(id);
        if (value != null && component.isValid(value))
        {
            component.setValue(value);
        }
        else
        {
            // the stored value is missing or invalid: log a warning
            // and clear the value.
            Logger2.getInstance().warn(this, String.format("The data for persistable component: %s was not valid: %s, and will be removed", id, value));
            values.remove(id);
        }
    }

    public void onChanged(Persistable component)
    {
        persist(component);
    }

    public void execute(Persistable component)
    {
        persist(component);
    }

    public void addListener(ActionListener listener)
    {
        listeners.add(listener);
    }

    public void persist(Persistable component)
    {
        // The map is updated before any listener's save runs.
        values.put(component.getKey(), component.getValue());
        for (ActionListener listener : (List<ActionListener>)listeners)
        {
            listener.save();
        }

        Logger2.getInstance().debug(this, "persistableUpdated: <" + component.getKey() + ", " + component.getValue() + ">");
    }
}
