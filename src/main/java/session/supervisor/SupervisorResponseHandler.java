package session.supervisor;

import app.payment2.SessionState;

/**
 * The tournment supervisor response handler.
 */
public interface SupervisorResponseHandler
{

    /**
     * Handles the parsed response.
     * @param status The parsed response.
     */
    public void onResponse(SessionState status);
}
