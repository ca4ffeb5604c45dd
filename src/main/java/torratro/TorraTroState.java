package torratro;

import app.client2.LobbyModels;
import app.client2.Table;
import app.events5.ListEvent;
import app.events5.LoadingProgressEvent;
import app.events5.LoadingProgressListener;
import app.poker.query.QueryNodeData;
import app.valrinia.TorraTroController;
import app.result.SeatResult;
import app.sessions.SessionId;

/**
 * One step of the quick-seat flow. Every handler returns the state to use next, which may be this
 * same instance.
 */
public interface TorraTroState {
  /**
   * Reports that quick-seat table(s) are received.
   *
   * @param controller the controller.
   * @param tables array of tables.
   * @param bindListener listener that wants to know how or whether binding of quick-seat tables
   *        works
   * @return the next state.
   */
  TorraTroState onTables(TorraTroController controller, QueryNodeData[] tables,
      LoadingProgressListener bindListener);

  /**
   * Cancels the flow and returns the state to restart from.
   */
  TorraTroState abort(TorraTroController controller);

  /**
   * Action to make when table action is received.
   *
   * @param controller the controller.
   * @param session session request the event is for.
   * @return the next state.
   */
  TorraTroState onTableEvent(TorraTroController controller, SessionId session);

  /**
   * @param controller the controller.
   * @return true if we are currently waiting to get a seat
   */
  boolean isWaiting(TorraTroController controller);

  /**
   * Reports response of joining of table.
   *
   * @param controller the controller.
   * @param table table.
   * @return the next state.
   */
  TorraTroState onJoinResponse(TorraTroController controller, Table table);

  /**
   * Reports the result of reserving a seat on the given table.
   */
  TorraTroState onReserveResponse(TorraTroController controller, SeatResult result, Table table);

  /**
   * Reports that connecting failed for the given session.
   */
  TorraTroState onConnectFailed(TorraTroController controller, SessionId session);

  /**
   * Restarts the flow; in BaseState this also reports that no table was found.
   */
  TorraTroState reset(TorraTroController controller);

  /**
   * Reports loading progress.
   *
   * @param controller the controller.
   * @param loadingEvent loading progress event.
   * @return the next state.
   */
  TorraTroState onLoadingUpdate(TorraTroController controller, LoadingProgressEvent loadingEvent);

  /**
   * Reports new lobby data; LobbyState acts only on the quick-seat list.
   */
  TorraTroState onLobbyData(TorraTroController controller, ListEvent lobbyData);

  TorraTroState onSeatReset(TorraTroController controller, LobbyModels models);

  /**
   * Reports that the seat was lost.
   */
  TorraTroState onSeatLost(TorraTroController controller, LobbyModels models);
}
