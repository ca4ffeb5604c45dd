/*
 * Handles the step after a join request: a join response for the current table moves on to seat
 * reservation, and a failed connection for the pending join bans that table and picks another.
 * Events about other sessions or tables are logged and ignored, and the state stays unchanged.
 */
package torratro;

import app.client2.Table;
import app.valrinia.TorraTroController;
import app.sessions.SessionId;

/**
 * Waiting to get access to the table.
 */
public class JoinWaitState extends BaseState {
  @Override
public TorraTroState onConnectFailed(TorraTroController controller, SessionId session) {
    final TorraTroState nextState;
    // Only a failure for our own pending join triggers a retry; failures for other sessions are
    // ignored.
    if (session.equals(controller.getJoinRequest())) {
      logMessage("Failed connecting to table, will retry on other table.");
      controller.banCurrentTableAndRetry();
      nextState = advance(controller);
    } else {
      logMessage("Failed connecting to table, but it wasn't of our concern.");
      nextState = this;
    }
    return nextState;
  }

  @Override public TorraTroState onJoinResponse(TorraTroController controller, Table table) {
    final TorraTroState nextState;
    // A response counts as ours when its container id equals the current table's id.
    if (controller.getCurrentTable().getId() == table.getContainerId()) {
      controller.reserveSeat();
      nextState = new ReserveState();
    } else {
      nextState = this;
      logJoinMismatch(controller, table);
    }
    return nextState;
  }

  private void logJoinMismatch(TorraTroController controller, Table table) {
    final String receivedStatus = table == null ? "" : table.getTableName();
    final String expectedName= controller.getCurrentTableName();
    logMessage(String.format("Table(%s) joined, but it is not a qs-table(%s). ",
            receivedStatus, expectedName));
  }
}
