package session.supervisor;

import app.sessions.SessionId;

import common.Assert;

/**
 * The session supervisor information request.
 */
public class SessionInfoRequest implements SupervisedRequest
{

    /**
     * The session account.
     */
    private SessionId sessionId;

    /**
     * The table identifier.
     */
    private int tableId;

    /**
     * The session counter.
     */
    private long sessionCounter;

    /**
     * Creates a new session info request.
     * @param sessionId The session account.
     */
    public SessionInfoRequest(SessionId sessionId, int tableId,
            long sessionCounter)
    {
        // Rejected early because equals and hashCode depend on the id.
        Assert.notNull(sessionId);
        this.sessionId = sessionId;
        this.tableId = tableId;
        this.sessionCounter = sessionCounter;
    }

    /** {@inheritDoc} */
    public SessionId getSessionId()
    {
        return sessionId;
    }

    public int getTableId()
    {
        return tableId;
    }
    
    public long getSessionCounter()
    {
        return sessionCounter;
    }

    /**
     * Requests are equal when their session ids are equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SessionInfoRequest info = (SessionInfoRequest) obj;
        // Table id and counter are ignored, so two requests for the same session compare equal.
        return sessionId.equals(info.sessionId);
    }

    public int hashCode()
    {
        // Only the session id is hashed, in step with equals.
        return sessionId.hashCode();
    }
}
