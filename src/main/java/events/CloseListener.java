package events;

import app.sessions.SessionId;

/**
 * Notifies users that a session has been closed.
 */
public interface CloseListener {
  /**
   * Reports that there is no table for the given sessionId.
   *
   * @param sessionId sessionId of table to be closed.
   */
  void onClose(SessionId sessionId);
}
