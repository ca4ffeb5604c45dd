/*
 * Drives the players list. It takes string actions from the view's broadcaster, note events from
 * the NoteManager and tournament events, and updates the view from the players held in
 * PlayerListState. Selecting a row asks the lobby connection for that table's status, and the
 * table-link cell tells every TableSelectionListener which table to show. Supervisor info stays
 * shown for ten seconds until SupervisorInfoHider hides it, and dispose undoes the registrations
 * made in the constructor and in onPlayersChanged.
 */
package app.ui.playerslist;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.lobby5.LobbyConnection;
import app.persist.NoteManager;
import app.persist.PlayerNotesEvent;
import app.persist.PlayerNotesListener;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import lobby.tables.TableSelectionListener;
import lobby.view.MessageListener;
import util.time.NoOpTask;
import util.time.Scheduler;
import util.time.Task;

import java.util.ArrayList;
import java.util.Iterator;

public class PlayersListPresenter extends BaseComponent implements
		PlayerNotesListener, ActionHandler, PlayersListListener, TournamentEventListener {
	private Scheduler supervisorInfoService;
	private Task pendingTask;
	private LobbyConnection navigator;
	private MessageListener noteHandler;
	private ArrayList listeners;
	private NoteManager eventSource;

	public PlayersListPresenter(PlayersListView view, PlayerListState state,
			MessageProvider lingo, Scheduler supervisorInfoService,
			LobbyConnection navigator, NoteManager eventSource,
			MessageListener noteHandler) {
		super(lingo);
		// Starts as a no-op task, so dispose has a task to run even if supervisor info was never
		// requested.
		pendingTask = new NoOpTask();
		this.supervisorInfoService = supervisorInfoService;
		this.navigator = navigator;
		this.noteHandler = noteHandler;
		setWindow(view);
		setState(state);
		view.addListener(this);
		listeners = new ArrayList();
		this.eventSource = eventSource;
		this.eventSource.addListener(this);

	}

	/**
	 * Stores the players in the state together with this presenter as their listener, then fills
	 * the table.
	 */
	public void onPlayersChanged(Tournament2 players) {
		((PlayerListState) getStateProvider()).attach(players, this);
		((PlayersListView) getWindow()).setPlayers(players);
	}

	public void addListener(TableSelectionListener listener) {
		listeners.add(listener);
	}

	private PlayerTableModel supervisorModel() {
		return ((PlayersListView) getWindow()).getModel();
	}

	public void onAction(String action) {
		// Marks supervisor info as shown, schedules SupervisorInfoHider for 10000 ms, and redraws;
		// each request replaces pendingTask with the newest handle.
		if (action.equals("session_supervisor_info")) {
			((PlayerListState) getStateProvider()).setSupervisorShown(true);
			// hides the supervisor info again after a delay
			pendingTask = supervisorInfoService.schedule(10000L,
					new SupervisorInfoHider(this));
			// refreshes the view
			refreshSupervisorInfo();
		} else if (action.equals("ACTION_PLAYERSLIST_SELECTION_CHANGED")) {
			onSelectionChanged();
		} else if (action.equals("ACTION_SHOW_PLAYER_TABLE")) {
			int row = ((PlayersListView) getWindow()).getSelectedRow();

			// getSelectedRow is -1 when nothing is selected, and then the action is ignored.
			if (row < 0) {
				return;
			}
			int tablenumber = ((Tournament) supervisorModel().getRows().get(
					row)).getTableNumber();
			// Each listener receives the table number of the selected row's entry.
			for (Iterator<TableSelectionListener> it = (Iterator<TableSelectionListener>) listeners.iterator(); it
					.hasNext();) {
				TableSelectionListener listener = it.next();
				listener.selectTable(tablenumber);
			}
		} else if (action.startsWith("player_note_pressed_")) {
			// The text after the prefix goes to the note handler, e.g. player_note_pressed_abc
			// gives abc.
			String value = action.replaceFirst("player_note_pressed_", "");
			noteHandler.showMessage(value);
		}
	}

	/**
	 * Any tournament event reloads all rows and redraws both the supervisor info and the position
	 * text.
	 */
	public void onEvent(TournamentEvent e) {
		((PlayersListView) getWindow()).setPlayers(currentPlayers());

		refreshSupervisorInfo();

		refreshPosition();
	}

	public void refreshSupervisorInfo() {
		PlayersListView view = (PlayersListView) getWindow();
		// There are three outcomes. If add-ons are not allowed, the button and both labels are
		// hidden. If the info has not been requested, only the button shows and the label texts
		// are emptied. If it has been requested, the session and ticket ids show on two lines when
		// the blind schedule is ok, or the status shows in the error label when it is an error.
		if (!currentPlayers().isAddonAllowed()) {
			view.setSupervisorButtonVisible(false);
			view.setSessionVisible(false);
			view.setErrorVisible(false);
			return;
		}

		if (!((PlayerListState) getStateProvider()).isSupervisorShown()) {
			view.setSupervisorButtonVisible(true);
			view.setSessionVisible(false);
			view.setErrorVisible(false);
			view.updateButtonText();
			view.setSessionText("");
			view.setSupervisorErrorText("");
		} else {
			if (currentPlayers().getBlindSchedule().isOk()) {
				view.setSupervisorButtonVisible(false);
				view.setSessionVisible(true);
				view.setErrorVisible(false);
				Message sessionidMsg = translate(
						TranslationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_SESSION_ID)
						.copy();
				sessionidMsg.addParam(currentPlayers().getBlindSchedule()
						.getSessionReference());
				Message ticketidMsg = translate(
						TranslationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_TICKET_ID)
						.copy();
				ticketidMsg.addParam(currentPlayers().getBlindSchedule()
						.getDetails());
				view.setSessionText(sessionidMsg.format() + "\n"
						+ ticketidMsg.format());
				view.setSupervisorErrorText("");
			} else if (currentPlayers().getBlindSchedule().isError()) {
				view.setSupervisorButtonVisible(false);
				view.setSessionVisible(false);
				view.setErrorVisible(true);
				Message errorMsg = translate(
						TranslationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_ERROR_TEXT)
						.copy();
				errorMsg.addParam(currentPlayers().getBlindSchedule().getStatus()
						.toString());
				view.setSessionText("");
				view.setSupervisorErrorText(errorMsg.format());
			}
		}
	}

	private void onSelectionChanged() {
		int row = ((PlayersListView) getWindow()).getSelectedRow();
		if (row < 0) {
			return;
		}

		Tournament info = (Tournament) supervisorModel().getRows().get(row);
		if (info == null)
			return;

		// updateRow drops repeats, so requestTableStatus runs once per changed selection, not on both
		// press and release.
		int tablenumber = (int) (info.getId());
		// The entry's id, cast to int, is both the repeat check key and the table number
		// requested.
		if (((PlayerListState) getStateProvider()).updateRow(tablenumber)) {
			navigator.requestTableStatus(tablenumber, currentPlayers());
		}
	}

	public void refreshPosition() {
		int seatPosition = currentPlayers().getCurrentSeatPosition();

		// Integer.MAX_VALUE means there is no current seat position, and the text is then cleared.
		if (seatPosition != Integer.MAX_VALUE) {
			Message position = translate(
					TranslationKey.SPECIFICLOBBY_YOUR_POSITION_IS).copy();
			position.addParam(Integer.toString(seatPosition));
			((PlayersListView) getWindow()).setYourPositionText(position
					.format());
		} else {
			((PlayersListView) getWindow()).setYourPositionText("");
		}
	}

	private Tournament2 currentPlayers() {
		return ((PlayerListState) getStateProvider()).getPlayers();
	}

	public void onEvent(PlayerNotesEvent event) {
		((PlayersListView) getWindow()).refreshTable();
	}

	@Override
	public void dispose() {
		// stopWatching reads the players through the state, so it must run before release clears
		// the state's holder. pendingTask.run is called on the last handle from schedule or on the
		// initial NoOpTask.
		super.dispose();
		listeners.clear();
		navigator.stopWatching(currentPlayers());
		eventSource.removeListener(this);
		pendingTask.run();
		((PlayerListState) getStateProvider()).release();
		((PlayersListView) getWindow()).removeListener(this);

	}

}
