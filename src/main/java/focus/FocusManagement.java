package focus;

import app.game2.TableContext;
import app.sessions.SessionId;

/**
 * Facility for dealing with sessions that need focus.
 * 
 */
public interface FocusManagement
{
    /**
     * Record window focus.
     * 
     * @param te the session gaining focus
     */
    public void gainedFocus(TableContext te);

    /**
     * Record loss of window focus.
     * 
     * @param te the session losing focus
     */
    public void lostFocus(TableContext te);

    /**
     * Requests the focus.
     * 
     * @param entry
     */
    public void requestFocus(FocusEntry entry);

    /**
     * Removes the interest in getting focus for the given session.
     * 
     * @param id is the sessionId we use to remove the focus from the panel with
     *            that id.
     */
    public void removeFocusInterest(SessionId id);
}
