/*
 * A callback that is handed a Persistable component to act on.
 */
package app.action2;

public interface PersistableListener
{
    public void onUpdate(Persistable component);
}
