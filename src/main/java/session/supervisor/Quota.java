package session.supervisor;

import app.sessions.SessionId;

import common.Assert;

/**
 * The tournament session supervisor information request: the session that asks and the
 * reference of its tournament.
 */
public class Quota implements SupervisedRequest
{

    /**
     * The session account.
     */
    private SessionId sessionId;

    /**
     * The tournament reference.
     */
    private String reference;

    /**
     * Creates a new tournament info request.
     * @param sessionId The session account.
     * @param reference The tournament reference.
     */
    public Quota(SessionId sessionId, String reference)
    {
        // Rejected early because equals and hashCode depend on the id.
        Assert.notNull(sessionId);
        this.sessionId = sessionId;
        this.reference = reference;
    }

    /** {@inheritDoc} */
    public SessionId getSessionId()
    {
        return sessionId;
    }

    public String getReference()
    {
        return reference;
    }

    /**
     * Requests are equal when their session ids are equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        return sessionId.equals(((Quota) obj).sessionId);
    }

    public int hashCode()
    {
        return sessionId.hashCode();
    }
}
