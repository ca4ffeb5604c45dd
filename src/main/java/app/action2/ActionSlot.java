package app.action2;

/**
 * Told when a persistable component has changed, so its value can be applied or stored.
 */
public interface ActionSlot {
    void onUpdate(Persistable component);

    void onChanged(Persistable component);

    void execute(Persistable component);
}
