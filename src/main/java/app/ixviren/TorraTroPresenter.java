/*
 * Runs the quick-seat flow as a state machine driven by callbacks from three sources: the lobby
 * models' view events for the QUICK_SEAT lobby, the lobby model's list events, and the view. Each
 * handler passes the view and its event data to the current TorraTroState and stores the returned
 * state through moveTo, so the current state alone decides how any event is handled. The presenter
 * keeps no other flow state. The remaining public methods either push filters to the lobby
 * connection or hand work to the view, so a state given this presenter can trigger them.
 */
package app.ixviren;

import app.action.PlayerConsumer;
import app.action.SeatStatusListener;
import app.callbacks2.TimeoutCallback;
import app.callbacks2.Callbacks;
import app.client2.LobbyModels;
import app.client2.Table;
import events.CloseListener;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.events5.LoadingProgressEvent;
import app.events5.LoadingProgressListener;
import app.events5.TableViewListener;
import app.events5.ViewChangeListener;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import torratro.TorraTroState;
import torratro.TableSelectState;
import app.valrinia.TorraTroController;
import app.result.SeatResult;
import app.sessions.SessionId;

/**
 * Runs quick seat as a state machine. Every event goes to the current TorraTroState, which
 * returns the next state, and moveTo stores it.
 */
public class TorraTroPresenter implements CloseListener, PlayerConsumer, SeatStatusListener, TimeoutCallback, ListEventListener, ViewChangeListener,
		LoadingProgressListener {
	/**
	 * Passed to every state transition and used directly by the helper methods, so states and
	 * helpers act on the same view.
	 */
	private TorraTroController view;
	private final LobbyConnection gameRequester;
	/**
	 * Replaced only through moveTo; it starts as a TableSelectState, and each handler reads it
	 * once and then overwrites it with the state that call returned.
	 */
	private TorraTroState state;
	private LobbyModels table;
	private Logger2 logger = Logger2.getInstance();

	/**
	 * The constructor subscribes to the QUICK_SEAT view events, the lobby model and the view, then
	 * sets the initial state. From then on, events from any of these arrive through the handlers
	 * below.
	 */
	public TorraTroPresenter(LobbyModels table, LobbyConnection gameRequester, TorraTroController view) {
		this.table = table;
		this.table.addViewListener(LobbyId.QUICK_SEAT, this);
		this.table.getLobbyModel().addListener(this);
		this.gameRequester = gameRequester;
		this.state = new TableSelectState();
		this.view = view;
		this.view.addListener(this);
	}

	public void torraTroRequested(QueryNodeData[] filters) {
		log("torraTroRequested ----- starts here(button pressed)");
		// The presenter passes itself to onTables, so the state can call back into it, for example
		// to startTorraTro with these filters.
		moveTo(state.onTables(view, filters, this));
	}

	public void cancelPressed() {
		log("cancelPressed");
		moveTo(state.abort(view));
	}

	public void onTableOpened(SessionId sessionId) {
		log("tableWasOpened");
		moveTo(state.onTableEvent(view, sessionId));
	}

	public void accept(final Table torraTroTable) {
		log("tableJoined");
		moveTo(state.onJoinResponse(view, torraTroTable));
	}

	public void onSeatStatus(SeatResult seatResult, Table torraTroTable) {
		log("reserveSeatResponseReceived");
		moveTo(state.onReserveResponse(view, seatResult, torraTroTable));
	}

	public void onClose(SessionId sessionId) {
		log("joinGameAborted");
		// This overload carries a SessionId and maps to onConnectFailed; the no-argument onClose
		// further down maps to onSeatLost instead.
		moveTo(state.onConnectFailed(view, sessionId));
	}

	public void onTimeOut() {
		log("timeOutReached");
		// A timeout always goes to reset, whatever the current state is.
		moveTo(state.reset(view));
	}

	public void onEvent(LoadingProgressEvent e) {
		moveTo(state.onLoadingUpdate(view, e));
	}

	public void onOpen() {
		// Unlike the other handlers, this one and onClose() hand the state the lobby models
		// instead of event data.
		moveTo(state.onSeatReset(view, table));
	}

	public void onClose() {
		moveTo(state.onSeatLost(view, table));
	}

	public void onEvent(ListEvent e) {
		moveTo(state.onLobbyData(view, e));
	}

	/**
	 * Logs the new state, then stores it without any check, so a state can return itself to ignore
	 * an event.
	 */
	void moveTo(TorraTroState newState) {
		log("Moving to " + newState);
		state = newState;
	}

	public void forwardToView(Callbacks callbacks) {
		view.setWindowOpener(callbacks);
	}

	public void startTorraTro(QueryNodeData[] filters) {
		LobbyId qsLobId = LobbyId.QUICK_SEAT;
		// Always targets the QUICK_SEAT lobby, whatever lobby the filters came from.
		gameRequester.setLobbyFilters(filters, qsLobId);
	}

	public boolean isTorraTroReady() {
		// Readiness is not stored here; the current state answers it from the view.
		return state.isWaiting(view);
	}

	public void onError(TableViewListener errorHandler) {
		view.setUiHandler(errorHandler);
	}

	public boolean isTableJoinable(SessionId sessionId) {
		return view.isJoinRequest(sessionId);
	}

	/** Logging helper */
	public void log(String msg) {
		// The "QS: " prefix marks quick-seat lines in the shared debug log; the first logger
		// argument is passed as null.
		logger.debug(null, "QS: " + msg);
	}

}
