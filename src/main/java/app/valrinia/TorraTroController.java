/*
 * Drives a seat search over a set of table rows. The start method stores the rows, clears the
 * previous selection and bans, starts a one-shot 20-second cancellation timer, shows the UI and
 * builds a selector. The joinSelectedTable method asks the selector for a table, passing the
 * banned list, and sends a session request for it; banCurrentTableAndRetry adds the pending table
 * to that list. If the timer fires first, TimerListener calls every registered TimeoutCallback.
 * The activateWindowOpener method stops the timer, while cancel, reset, handleFailure and
 * reportNoTableFound end the search.
 */
package app.valrinia;

import app.callbacks2.Callbacks;
import app.callbacks2.TimeoutCallback;
import app.client2.GameModel;
import app.client2.LoadingInfo;
import app.lobby3.LobbyRow;
import app.log.Logger2;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyListener;
import app.poker.query.QueryNodeData;
import app.result.SeatResult;
import app.sessions.SessionId;
import events.ErrorInfo;
import app.events5.LoadingProgressListener;
import app.events5.TableViewAdapter;
import app.events5.TableViewListener;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import game.rules.GameType;
import game.rules.TableEventListener;
import valrinia.TorraTroAllocator;
import valrinia.TorraTroBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Timer;

public class TorraTroController {

	private final TorraTroBuilder selectorFactory;

	private final LobbyConnection seatingGateway;

	private final TableEventListener reservationSender;

	private TorraTroAllocator selector;

	private final MessageProvider messageFactory;

	private final GameModel session;

	private SessionId joinRequest;

	private LobbyRow currentTable;

	private QueryNodeData[] tables;

	/**
	 * Holds the numbers of tables to exclude when picking. It is filled by banCurrentTableAndRetry
	 * and replaced with an empty list by resetBannedTables.
	 */
	private List bannedTableIds = new LinkedList();

	/**
	 * This field is package-private so TimerListener can read it. Callbacks added through
	 * addListener are notified when the cancellation timer expires.
	 */
	final List listeners = new ArrayList();

	/**
	 * This field is non-null only from startCancellationTimer until stopCancellationTimer stops
	 * the timer and sets it back to null.
	 */
	private Timer cancellationTimer;

	private TableViewListener uiHandler;

	private Callbacks windowOpener;

	private LoadingProgressListener seatSession;

	private final LobbyListener eventBus;

	private final Logger2 logger = Logger2.getInstance();


	public TorraTroController(TorraTroBuilder selectorFactory, LobbyConnection seatingGateway, TableEventListener reservationSender,
	                              MessageProvider messageFactory, GameModel session, Callbacks windowOpener, LobbyListener eventBus) {
		// The handler starts as a TableViewAdapter so that the onShow, onHide and onRefresh calls
		// have a handler before setUiHandler replaces it.
		this.uiHandler = new TableViewAdapter();
		this.selectorFactory = selectorFactory;
		this.seatingGateway = seatingGateway;
		this.reservationSender = reservationSender;
		this.messageFactory = messageFactory;
		this.session = session;
		this.windowOpener = windowOpener;
		this.eventBus = eventBus;
	}

	public LobbyRow getCurrentTable() {
		return currentTable;
	}

	private void setCurrentTable(LobbyRow currentTable) {
		this.currentTable = currentTable;
	}

	public QueryNodeData[] getTables() {
		return tables;
	}

	private void setTables(QueryNodeData[] tables) {
		this.tables = tables;
	}

	public SessionId getJoinRequest() {
		return joinRequest;
	}

	private void setJoinRequest(SessionId joinRequest) {
		this.joinRequest = joinRequest;
	}

	private void clearSelection() {
		this.setJoinRequest(null);
		this.setCurrentTable(null);
	}

	public void resetBannedTables() {
		this.bannedTableIds = new LinkedList();
	}

	/**
	 * A timer left over from an earlier start is stopped and replaced, and that case is logged as
	 * an error. Because setRepeats(false) is set, the new timer fires once, 20000 ms after it
	 * starts.
	 */
	private void startCancellationTimer() {
		if (cancellationTimer != null) {
			log("ERROR: cancellation timer was not null!");
			cancellationTimer.stop();
		}
		log(String.format("Starting Cancellation timer. %dms before cancellation.", 20000));
		this.cancellationTimer = new Timer(20000, new TimerListener(this));
		this.cancellationTimer.setRepeats(false);
		this.cancellationTimer.start();
	}

	/**
	 * With no running timer, this method only logs and returns, so activateWindowOpener and a
	 * later reset can both call it.
	 */
	private void stopCancellationTimer() {
		if (cancellationTimer == null) {
			log("ERROR: cancellation was null!");
			return;
		}
		cancellationTimer.stop();
		cancellationTimer = null;
		log("Stopped cancellation timer.");
	}

	private void resetUiHandler() {
		uiHandler.onShow();
	}

	public void setUiHandler(TableViewListener handler) {
		this.uiHandler = handler;
	}

	public boolean isJoinRequest(SessionId tableId) {
		return getJoinRequest() != null && getJoinRequest().equals(tableId);
	}

	public GameModel getSession() {
		return session;
	}

	/**
	 * Requires a selector from start or selectTable and a pickable table, and hasSelectableTable
	 * checks both. The table and its request are recorded before sending, so isJoinRequest already
	 * matches when the reply is handled.
	 */
	public void joinSelectedTable() {
		final LobbyRow table = selector.pickTable(bannedTableIds);
		final long tableId = table.getRowId().getValue();
		final GameType gameType = table.getGameType();
		final SessionId joinRequest = SessionId.forTable(tableId);

		setCurrentTable(table);
		setJoinRequest(joinRequest);
		log("Sending join table request for table " + table.getTalroTixTableName());
		sendJoinRequest(tableId, gameType);
	}

	public boolean hasSelectableTable() {
		return selector != null && selector.pickTable(bannedTableIds) != null;
	}

	private void sendJoinRequest(long tableId, GameType gameType) {
		seatingGateway.requestTableSession(tableId, false, -1L, gameType);
	}

	/**
	 * The selection and bans are cleared before the timer starts and the UI is shown. The selector
	 * is built last, from the newly stored rows.
	 */
	public void start(QueryNodeData[] tables) {
		setTables(tables);
		clearSelection();
		resetBannedTables();
		startCancellationTimer();
		resetUiHandler();
		selectTable();
	}

	public void selectTable() {
		selector = selectorFactory.build(getTables());
	}

	/**
	 * Requires a pending join request. This method only records the ban and hides the window
	 * opener; the next joinSelectedTable call passes the updated list to the selector.
	 */
	public void banCurrentTableAndRetry() {
		bannedTableIds.add(getJoinRequest().getNumber());
		closeWindowOpener();
		log("Banned table: " + getJoinRequest() + " before retrying QS.");
	}

	/**
	 * Requires a current table. The seat is reserved with the row's getId value, whereas the join
	 * request used getRowId().getValue().
	 */
	public void reserveSeat() {
		LobbyRow table = getCurrentTable();
		long serverId = table.getId();
		log("Reserving seat at table: " + table.getTalroTixTableName());
		reservationSender.requestReserveAnySeat(SessionId.forTable(serverId));
	}

	public String getCurrentTableName() {
		return getCurrentTable() == null ? "" : getCurrentTable().getTalroTixTableName();
	}

	/**
	 * Resets all search state first and then picks the error text. NOT_ENOUGH_CREDITS and
	 * NOT_RM_ENABLED each get their own message, and every other result shows the no-table-found
	 * message.
	 */
	public void handleFailure(SeatResult seatResult) {
		reset();
		if (seatResult == SeatResult.NOT_ENOUGH_CREDITS) {
			eventBus.notifyStateChanged(new ErrorInfo(buildMessage(TranslationKey.TORRATRO_NOT_ENOUGH_MONEY_HEADER).format(), buildMessage(TranslationKey.TORRATRO_NOT_ENOUGH_MONEY_INFO).format()));
		} else if (seatResult == SeatResult.NOT_RM_ENABLED) {
			eventBus.notifyStateChanged(new ErrorInfo(buildMessage(TranslationKey.TORRATRO_PM_PLAYER_HEADER).format(), buildMessage(TranslationKey.TORRATRO_PM_PLAYER_INFO).format()));
		} else {
			eventBus.notifyStateChanged(new ErrorInfo(buildMessage(TranslationKey.TORRATRO_NO_TABLE_FOUND_HEADER).format(), buildMessage(TranslationKey.TORRATRO_NO_TABLE_FOUND_INFO).format()));
		}
		log("ERROR: aborted TorraTro on: " + seatResult.name());
	}

	/**
	 * Unlike cancel, this also empties the banned list, and it removes the listener stored by
	 * bindSeat from the current seat.
	 */
	public void reset() {
		stopCancellationTimer();
		resetBannedTables();
		clearSelection();
		closeWindowOpener();
		uiHandler.onHide();
		session.getCurrentSeat().removeListener(seatSession);
	}

	private Message buildMessage(TranslationKey translationKey) {
		return messageFactory.get(translationKey);
	}


	private void closeWindowOpener() {
		windowOpener.onHide();
	}

	public void setWindowOpener(Callbacks windowOpener) {
		this.windowOpener = windowOpener;
	}

	public void bindSeat(LoadingInfo loadingInfo, LoadingProgressListener seatSession) {
		loadingInfo.addListener(seatSession);
		this.seatSession = seatSession;
	}

	/**
	 * Requires a current table. Once the window opener is shown, the stopped timer can no longer
	 * trigger the timeout callbacks.
	 */
	public void activateWindowOpener() {
		log("Activating window opener for table: " + getCurrentTable().getTalroTixTableName());
		windowOpener.onShow();
		stopCancellationTimer();
	}

	/**
	 * Keeps the banned list and refreshes the UI instead of hiding it.
	 */
	public void cancel() {
		stopCancellationTimer();
		clearSelection();
		uiHandler.onRefresh();
	}

	//***********************************************************************************************
	// Internal Convenience routines
	//***********************************************************************************************

	private void log(String msg) {
		logger.debug(null, "QS: " +msg);
	}


	/**
	 * Shows the same message as the default branch of handleFailure, after a full reset.
	 */
	public void reportNoTableFound() {
		reset();
		sendNoTableFoundDialog();
	}
	private void sendNoTableFoundDialog() {
		String header = buildMessage(TranslationKey.TORRATRO_NO_TABLE_FOUND_HEADER).format();
		String info = buildMessage(TranslationKey.TORRATRO_NO_TABLE_FOUND_INFO).format();

		eventBus.notifyStateChanged(new ErrorInfo(header, info));
	}


	public void addListener(TimeoutCallback stopChanceListener) {
		listeners.add(stopChanceListener);
	}
}
