/*
 * Gives every quick-seat state a default for each TorraTroState event: the event is logged at
 * debug level and the current state is returned unchanged, so subclasses override only the events
 * they react to. abort and reset both send the machine back to TableSelectState, after asking the
 * controller to reset or to report that no table was found. advance holds the shared selection
 * step that subclasses use after loading finishes, after a retry, or on new lobby data.
 */
package torratro;

import app.client2.LobbyModels;
import app.client2.Table;
import app.events5.ListEvent;
import app.events5.LoadingProgressEvent;
import app.events5.LoadingProgressListener;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import app.valrinia.TorraTroController;
import app.result.SeatResult;
import app.sessions.SessionId;

/**
 * Default state behaviour: actions not handled by a state are logged and ignored.
 */
public class BaseState implements TorraTroState {
  private Logger2 logger = Logger2.getInstance();

  /**
   * Returns a fresh TableSelectState rather than this, so aborting from any subclass restarts
   * selection.
   */
  @Override public TorraTroState abort(TorraTroController controller) {
    controller.reset();
    return new TableSelectState();
  }

  public TorraTroState reset(TorraTroController controller) {
    controller.reportNoTableFound();
    return new TableSelectState();
  }

  @Override public TorraTroState onTables(TorraTroController controller,
      QueryNodeData[] nodeData, LoadingProgressListener bindListener) {
    reportUnhandled();
    return this;
  }

  @Override public TorraTroState onTableEvent(TorraTroController controller, SessionId session) {
    reportUnhandled();
    return this;
  }

  @Override
public boolean isWaiting(TorraTroController controller) {
    reportUnhandled();
    // Only SeatWaitState overrides this to answer true; every other state falls back to false.
    return false;
  }

  @Override public TorraTroState onJoinResponse(TorraTroController controller, Table table) {
    reportUnhandled();
    return this;
  }

  @Override public TorraTroState onReserveResponse(TorraTroController controller, SeatResult result, Table table) {
    reportUnhandled();
    return this;
  }

  @Override public TorraTroState onConnectFailed(TorraTroController controller, SessionId session) {
    reportUnhandled();
    return this;
  }

  @Override
public TorraTroState onLoadingUpdate(TorraTroController controller, LoadingProgressEvent loadingEvent) {
    reportUnhandled();
    return this;
  }

  @Override
public TorraTroState onLobbyData(TorraTroController controller, ListEvent lobbyData) {
    reportUnhandled();
    return this;
  }

  @Override
public TorraTroState onSeatReset(TorraTroController controller, LobbyModels models) {
    reportUnhandled();
    return this;
  }

  @Override
public TorraTroState onSeatLost(TorraTroController controller, LobbyModels models) {
    reportUnhandled();
    return this;
  }

  /**
   * Selects next state.
   */
  protected TorraTroState advance(TorraTroController controller) {
    // Selection must run before hasSelectableTable is asked. If a table is found, the join is sent
    // now and JoinWaitState waits for its response; otherwise LobbyState waits for fresh lobby
    // data.
    controller.selectTable();
    final BaseState nextState;
    if (controller.hasSelectableTable()) {
      controller.joinSelectedTable();
      nextState = new JoinWaitState();
    } else {
      nextState = new LobbyState();
    }
    return nextState;
  }

  private void reportUnhandled() {
    logger.debug(this, "Current state " + getClass() + " does handle this action.");
  }

  public void logMessage(String string) {
    logger.debug(null, "QS: " + string);
  }
}
