package app.callback;

import app.sessions.SessionId;

/**
 * Notified with a session id when a result is reported.
 */
public interface ResultCallback
{
void onResult(SessionId sessionId);
}
