/*
 * Handles the reserve-seat response for the table being joined. Success opens the window and waits
 * for the seat, a repairable failure bans the table and selects another, and any other failure
 * goes to the controller before returning to table selection. Responses for a different table are
 * logged and skipped without changing state.
 */
package torratro;

import app.client2.Table;
import app.valrinia.TorraTroController;
import app.result.SeatResult;

/**
 * Waiting for reservation process to finish.
 */
public class ReserveState extends BaseState {
  @Override
public TorraTroState onReserveResponse(TorraTroController controller, SeatResult result, Table table) {
    final TorraTroState nextState;
    // The table check comes first, so a stale response cannot trigger success or retry handling
    // for the current table.
    if (controller.getCurrentTable().getId() != table.getContainerId()) {
      nextState = skipStaleResponse(controller, table);
    } else if (result.isSuccess()) {
      controller.activateWindowOpener();
      nextState = new SeatWaitState();
    } else if (isRepairable(result)) {
      logMessage("Fail -> retry.");
      controller.banCurrentTableAndRetry();
      nextState = advance(controller);
    } else {
      logMessage("Fail -> abort since unrepairable error.");
      controller.handleFailure(result);
      nextState = new TableSelectState();
    }
    return nextState;
  }

  private TorraTroState skipStaleResponse(TorraTroController controller,
      Table table) {
    final String receivedStatus = table == null ? "" : table.getTableName();
    logMessage(String.format("Received reserve-seat-response for a table(%s) that we are not waiting for(%s). Skipping it.",
            receivedStatus, controller.getCurrentTableName()));
    return this;
  }

  /**
   * Returns true if the error allows retrying on another table.
   */
  protected boolean isRepairable(SeatResult result) {
    // Any result not listed here counts as unrepairable and aborts to table selection.
    return SeatResult.INVALID_SEAT_NO.equals(result)
      || SeatResult.NOT_ENOUGH_CREDITS_RATHOLER.equals(result)
      || SeatResult.MAX_PLAYERS_REACHED.equals(result)
      || SeatResult.PLAYER_ALREADY_HAS_A_SEAT.equals(result)
      || SeatResult.SEAT_NOT_AVAILABLE.equals(result)
      || SeatResult.MAX_PLAYERS_REACHED.equals(result)
      || SeatResult.GAME_SHUTDOWN.equals(result)
      || SeatResult.VALIDATION_FAILURE.equals(result)
      || SeatResult.IP_VALIDATION_FAILURE.equals(result);
  }
}
