/*
 * Draws seat state on a TablePanel. TableModel2 calls its SeatView2 methods, and each one turns
 * into TablePanel calls by view index. Plate and notes clicks from the panel are parsed and passed
 * to TableController2, and seat hover add and remove are fanned out to the registered observers.
 * When the table id is known it opens a chat session for the table. dispose detaches the model,
 * its own table listeners and the session.
 */
package app.table;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.Observer;
import app.chat2.ReportTag;
import app.client2.Deadline;
import app.client2.Player;
import app.client2.Table;
import app.connection.ConnectionFactory;
import app.connection.SessionListener;
import app.game2.TableContext;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.layout3.ViewSeatIndex;
import app.records.SeatIndex;
import app.settings.entries.SettingEntry;
import app.table2.TableController2;
import chat.ChatRoomId;

import java.util.LinkedList;
import java.util.List;

/**
 * The PlayerInfo component.
 *
 */
public class TablePresenter extends BaseComponent implements SeatView2, ActionHandler, Observer {

	/**
	 * Built from the same formatter; it picks the setting entry that showActivity applies for each
	 * player activity.
	 */
	private final ActivityRegistry seatStates;
	private final TableController2 tableContext;
	final TableContext gameContext;
	private final SessionUpdateHandler listener;

	public TablePresenter(TableController2 tableContext, TableContext gameContext, ConnectionFactory tableModelRef,
						  TablePanel panel) {

		// Builds the formatter from the context's resources. The package constructor below accepts
		// a formatter directly.
		this(tableContext, gameContext, tableModelRef, panel, new ActivityTextFormatter(gameContext.getResources()));
	}

	TablePresenter(TableController2 tableContext, TableContext gameContext, ConnectionFactory tableModelRef,
				   TablePanel targetPanel, ActivityTextFormatter labelFormatter) {

		super(false, BaseComponent.LAYER_DRAG, gameContext.getResources());
		this.tableModelRef = tableModelRef;
		this.listener = new SessionUpdateHandler(this);
		this.gameContext = gameContext;
		this.tableContext = tableContext;
		this.labelFormatter = labelFormatter;
		this.seatStates = new ActivityRegistry(labelFormatter);

		// TableModel2 registers with its sources in its own constructor, so from here on this
		// presenter can receive view callbacks.
		this.setState(new TableModel2(this, gameContext));
		this.setWindow(targetPanel);
		// From here the panel sends seat clicks to onAction and seat hover to addHandler and
		// removeHandler.
		targetPanel.setSeatListener(this);
		targetPanel.setViewListener(this);

		this.observers = new LinkedList();

		registerListeners();
	}
	@Override
	public void resetState() {

		super.resetState();

		((TablePanel) this.getWindow()).getContainer().setVisible(true);
		((TableModel2) this.getStateProvider()).setActive3(true);
		// Opens the chat session only if none exists and the table id has since been set.
		refreshNoteRequest();
	}

	public void addObserver(Observer observer) {

		observers.add(observer);
	}

	@Override
	public void setNickname(ViewSeatIndex view, String nick) {

		// Both flags are cleared before being set, so a nick that is neither local nor a plate
		// player ends with both off. The local player check wins over the plate check.
		int index = view.getIndex();

		((TablePanel) this.getWindow()).setSeatName(index, nick);
		((TablePanel) this.getWindow()).setSeatBetFlag(index, false);
		((TablePanel) this.getWindow()).setSeatHighlight(index, false);

		if (((TableModel2) this.getStateProvider()).isLocalPlayer(nick))
			((TablePanel) this.getWindow()).setSeatBetFlag(index, true);
		else if (((TableModel2) this.getStateProvider()).hasPlate(nick))
			((TablePanel) this.getWindow()).setSeatHighlight(index, true);

		updateNoteState(view, nick);
	}

	@Override
	public void showMessage(ViewSeatIndex view, Credits credits) {

		// The stack is shown as a truncated amount, not the full value.
		String message = credits.formatWith(CreditsFormatter.TRUNCATED);
		((TablePanel) this.getWindow()).setSeatTitle(view.getIndex(), message);
	}

	@Override
	public void setOccupied(ViewSeatIndex view, boolean occupied) {

		((TablePanel) this.getWindow()).setSeatVisible(view.getIndex(), occupied);
	}

	@Override
	public void setAway(ViewSeatIndex view, boolean away) {

		((TablePanel) this.getWindow()).setSeatAway(view.getIndex(), away);
	}

	@Override
	public void setSittingOut(ViewSeatIndex view, boolean sittingOut) {

		((TablePanel) this.getWindow()).setSeatSittingOut(view.getIndex(), sittingOut);
	}

	@Override
	public void showActivity(ViewSeatIndex view, Player player) {
		// The registry picks a factory by the player's current activity; the entry it builds is
		// applied to the panel.
		SettingEntry entry = this.seatStates.getActivity(player.getActivity()).createActivity(view, player);
		((TablePanel) this.getWindow()).applySetting(entry);
	}

	@Override
	public void clearSeat(ViewSeatIndex view) {

		((TablePanel) this.getWindow()).highlightSeat(view.getIndex());
	}

	@Override
	public void showAction(ViewSeatIndex view, Deadline deadline) {

		// A NEVER deadline clears the seat's timer. Any other deadline passes its remaining time
		// and full duration to the panel.
		if (deadline.equals(Deadline.NEVER)) {
			((TablePanel) this.getWindow()).clearSeat(view.getIndex());
		} else {
			((TablePanel) this.getWindow()).setSeatStack(view.getIndex(), deadline.getRemaining(),
					deadline.getDuration());
		}
	}

	@Override
	public void setNotes(ViewSeatIndex view, String nick) {

		updateNoteState(view, nick);
	}

	@Override
	public void onHandComplete() {

		((TablePanel) this.getWindow()).resetSeats();
	}

	@Override
	public void clearSeatAction(ViewSeatIndex view) {

		((TablePanel) this.getWindow()).resetSeat(view.getIndex());
	}

	@Override
	public void showTurnToAct(ViewSeatIndex view) {

		((TablePanel) this.getWindow()).setActiveSeat(view);
	}

	@Override
	public void onCanOnlyBeClosed() {

		((TablePanel) this.getWindow()).stopSeats();
	}

	@Override
	public void onAction(String action) {

		// Every action is ignored unless the model reports isStandingUp as true.
		if (!((TableModel2) this.getStateProvider()).isStandingUp())
			return;

		if (action.startsWith("player_info_plate_")) {
			// The digits after the prefix become the seat number. For example,
			// "player_info_plate_4" gives 4, then getSeat(4), and the controller receives both the
			// view index and the seat. A non-numeric suffix throws NumberFormatException.
			Integer seatId = Integer.valueOf(action.replace("player_info_plate_", ""));
			SeatIndex seat = ((TableModel2) this.getStateProvider()).getSeat(seatId.intValue());
			tableContext.handleEvent(((TableModel2) this.getStateProvider()).toViewSeatIndex(seat), seat);
		} else if (action.startsWith("player_info_notes_")) {
			Integer seatId = Integer.valueOf(action.replace("player_info_notes_", ""));
			SeatIndex seat = ((TableModel2) this.getStateProvider()).getSeat(seatId.intValue());
			ViewSeatIndex view = ((TableModel2) this.getStateProvider()).toViewSeatIndex(seat);
			tableContext.handleRequest(view, seat);
		}
	}

	private void updateNoteState(ViewSeatIndex seat, String nick) {

		// Both indicators are cleared first and then set again from the note manager: the active
		// flag if the nick is flagged, and a card at the slot from seatIndexOf if the nick is
		// noted. Card slot 6 is the one cleared.
		int index = seat.getIndex();

		((TablePanel) this.getWindow()).setSeatActive(index, false);
		((TablePanel) this.getWindow()).setSeatCard(index, 6, false);

		if (((TableModel2) this.getStateProvider()).isSeatedNote(nick))
			((TablePanel) this.getWindow()).setSeatActive(index, true);

		if (((TableModel2) this.getStateProvider()).isNoted(nick))
			((TablePanel) this.getWindow()).setSeatCard(index,
					((TableModel2) this.getStateProvider()).seatIndexOf(nick), true);
	}

	@Override
	public void dispose() {

		((TableModel2) this.getStateProvider()).unregisterListeners();
		((TablePanel) this.getWindow()).loadSeats();

		unregisterListeners();
		clearNoteRequest();

		observers.clear();
	}

	private void registerListeners() {
		// Two separate listeners go on the same table; unregisterListeners removes both.
		this.gameContext.getTable().addListener(listener);
		this.statsListener = new ForwardingAction(this);
		this.gameContext.getTable().addListener(statsListener);
	}

	private void unregisterListeners() {
		this.gameContext.getTable().removeListener(listener);
		this.gameContext.getTable().removeListener(statsListener);
	}

	void refreshNoteRequest() {

		Table table = this.gameContext.getTable();
		// Only one session exists at a time, and only once the table id is set. Its channel is
		// built from that id and the tournament flag.
		if ((this.noteRequest == null) && table.isTableIdSet()) {
			String dealerId = Long.toString(table.getTableId());
			String channel = ReportTag.toGaString(dealerId, gameContext.isTournament());

			this.noteRequest = this.tableModelRef.createSession(new ChatRoomId(channel));
			this.nicknameListener = new TableEventListener(this);
			this.noteRequest.onConnected(nicknameListener);
		}
	}

	private void clearNoteRequest() {

		// Detaches the connect listener and drops the session, so a later refreshNoteRequest can
		// open a new one.
		if (this.noteRequest != null) {
			this.noteRequest.onDisconnected(nicknameListener);
			this.noteRequest = null;
		}
	}

	@Override
	public void addHandler(ViewSeatIndex seat) {
		// Hover is forwarded to every observer in the order they were added.
		for (Observer e : (List<Observer>) observers) {
			e.addHandler(seat);
		}
	}

	@Override
	public void removeHandler(ViewSeatIndex seat) {
		for (Observer e : (List<Observer>) observers) {
			e.removeHandler(seat);
		}
	}

	/**
	 * A raw list of Observer, created in the constructor and cleared by dispose.
	 */
	private List observers;
	private SessionListener noteRequest;
	private ForwardingAction statsListener;
	private TableEventListener nicknameListener;
	private final ActivityTextFormatter labelFormatter;
	private ConnectionFactory tableModelRef;
}
