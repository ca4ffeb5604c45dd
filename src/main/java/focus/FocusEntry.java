package focus;

import app.sessions.SessionId;

/**
 * The purpose of this class is to give the focus a policy as to if this entry
 * desires focus still. This is because internally, the focus class keeps a list
 * of requests made by entries. When this request is actually processed, focus
 * manager must have a way to determine if an entry still desires focus.
 * 
 */

public interface FocusEntry
{

    /**
     * Finds out if the target in the entry matches the given session id.
     * 
     * @param state is the SessionId we are trying to find out if it matches with
     *            the one in the focusEntry.
     * @return boolean True if the one in the focusEntry matches this.
     */
    public boolean matches(SessionId state);

    /**
     * Activates the focus entry. For a table entry, this will focus on that
     * table.
     */
    public void activate();

    /**
     * Sort key for FocusManager's pending queue. Entries with equal values count as duplicates
     * there, so only one of them can be queued.
     */
    public long getTimeOut();
}
