package session.supervisor;

import app.sessions.SessionId;

/**
 * A supervised request.
 */
public interface SupervisedRequest
{

    /**
     * Return the session reference.
     * @return The session reference.
     */
    public SessionId getSessionId();
}
