/*
 * Waits for the seat to be granted; a table event for the pending join cancels and returns to
 * table selection.
 */
package torratro;

import app.valrinia.TorraTroController;
import app.sessions.SessionId;

/**
 * Waiting for seat to be granted by the server.
 */
public class SeatWaitState extends BaseState {
  @Override public TorraTroState onTableEvent(TorraTroController controller, SessionId session) {
    final TorraTroState nextState;
    if (controller.isJoinRequest(session)) {
      controller.cancel();
      nextState = new TableSelectState();
    } else {
      nextState = this;
    }
    return nextState;
  }

  /**
   * The one state that reports it is waiting for a seat.
   */
  @Override
public boolean isWaiting(TorraTroController controller) {
    return true;
  }
}
