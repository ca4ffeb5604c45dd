/*
 * Wraps a table as a focus entry. Activating it asks the table for focus, and matching compares
 * the table's session id. The time-out is the milliseconds of the given timestamp, fixed at
 * construction. Equality and hash code use only the table, never the time-out.
 */
package focus;

import app.client2.Table;
import time.Timestamp;
import app.sessions.SessionId;

/**
 * Allows an arbitrary session window to gain focus.
 * 
 */
public class SessionFocusEntry implements FocusEntry
{
    private Table session;

    private long timeOut;

    /**
     * Create a new instance.
     * 
     * @param p_session the session window to focus
     * @param p_timeOut the time out of the entry
     */
    public SessionFocusEntry(Table p_session, Timestamp p_timeOut)
    {
        this.session = p_session;
        // Only the long value is kept, so the entry holds no reference to the timestamp.
        this.timeOut = p_timeOut.getMillis();
    }

    public void activate()
    {
        session.requestFocus();
    }

    public long getTimeOut()
    {
        return timeOut;
    }

    public boolean matches(SessionId sessionId)
    {
        SessionId id = session.getSessionId();
        // A table whose session id is null throws NullPointerException here.
        return id.equals(sessionId);
    }

    @Override
    public String toString()
    {
        return String.format("<name:%s, timeOut:%s, sessionId:%s>",
            session.getTableName(), timeOut, session.getSessionId());
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final SessionFocusEntry that = (SessionFocusEntry) o;
        if (session != null ? !session.equals(that.session)
                : that.session != null)
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result;
        result = (session != null ? session.hashCode() : 0);
        return result;
    }

}
