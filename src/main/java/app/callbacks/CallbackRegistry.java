/*
 * Associates callbacks with sessions and runs the one registered for a session on demand.
 */
package app.callbacks;

import app.sessions.SessionId;

public interface CallbackRegistry {
  public void register(SessionId sessionId, Callback callback);
  public void fire(SessionId sessionId);
}
