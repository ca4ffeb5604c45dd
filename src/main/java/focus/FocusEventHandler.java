package focus;

/**
 * Handler for event callbacks.
 * 
 */
public interface FocusEventHandler
{
    /**
     * Notify a focus management handler you lost focus.
     */
    public void lostFocus();

    /**
     * Notify a focus management handler you did have focus.
     */
    public void gainedFocus();

    /**
     * Removes the interest in having focus for a given session.
     */
    public void removeInterest();
}
