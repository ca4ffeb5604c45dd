package app.action2;

/**
 * Registered with a PersistableRegistry; told to store the values after a persistable component
 * has put a new value into the registry.
 */
public interface ActionListener {
    void save();
}
