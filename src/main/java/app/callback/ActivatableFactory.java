package app.callback;

import app.sessions.SessionId;

/**
 * Creates activatables per session and view listener, and manages result callbacks.
 */
public interface ActivatableFactory
{
Activatable create(SessionId sessionId, ViewListener viewListener);
void addListener(ResultCallback resultCallback);
void removeListener(ResultCallback resultCallback);
}
