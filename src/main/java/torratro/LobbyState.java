/*
 * Waits, after no seat could be found, for lobby data of the quick-seat list; such data clears the
 * banned tables and retries selection, while a lost seat resets to table selection.
 */
package torratro;

import app.client2.LobbyModels;
import app.events5.ListEvent;
import app.lobby5.GameType;
import app.valrinia.TorraTroController;

/**
 * Seats not available on any quick seat table.
 */
public class LobbyState extends BaseState {
  @Override
public TorraTroState onLobbyData(TorraTroController controller, ListEvent lobbyData) {
    final TorraTroState nextState;
    if (!GameType.QUICK_SEAT.equals(lobbyData.getList())) {
      nextState = this;
    } else {
      // Clearing bans first lets tables that failed earlier be picked again.
      controller.resetBannedTables();
      logMessage("Got new lobby data, attempting quick seat.");
      nextState = advance(controller);
    }
    return nextState;
  }

  @Override
public TorraTroState onSeatLost(TorraTroController controller, LobbyModels models) {
    controller.reset();
    return new TableSelectState();
  }
}
