package events;

import app.sessions.SessionId;
import game.rules.GameType;

import java.util.Properties;

/**
 * Manager that notifies clients about important events.
 */
public interface StateListener extends CloseListener {
  /**
   * Reports action update.
   *
   * @param original sessionId of table to be updated.
   * @param bettingPossible true if betting is currently possible
   * @param time time value of the update
   * @param game game type
   */
  void onUpdate(SessionId original, boolean bettingPossible, long time, GameType game);

  /**
   * Reports full-state update.
   *
   * @param original sessionId of table to be updated.
   */
  void report(SessionId original);

  /*
   * Reports when a table has been left.
   */
  void onLeave(SessionId originalSessionId);

  /**
   * Tells that a session id has become invalid.
   *
   * @param original session id now invalid.
   * @param moveTo session id that replaces it.
   */
  void onMove(SessionId original, SessionId moveTo);

  /**
   * ListenerBroadcaster passes the same Properties instance to every listener in turn, so a change
   * made by one listener is seen by those called after it.
   */
  void onProperties(Properties properties);
}
