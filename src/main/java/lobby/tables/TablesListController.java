/*
 * Connects the tournament tables panel to the selection state in TableContext, to the lobby
 * connection and to the tables and players models. Panel actions arrive as strings in onAction,
 * and tournament events arrive in onEvent; both lead to refreshView, which refills the models,
 * reselects the stored table number and updates buttons and labels. syncSelection copies the
 * selected row's table id and number into the context, then starts or stops watching through the
 * connection when the number changed. Opening a table turns a table number into a Table and either
 * asks the WindowManager for a new window, marking the table pending open, or focuses the existing
 * one.
 */
package lobby.tables;

import app.log.Logger2;

import app.sessions.SessionId;

import app.lobby5.LobbyConnection;

import lobby.view.MessageListener;

import app.client2.Table;
import app.client2.GameModel;
import app.client2.Tournament2;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import app.base.ActionHandler;
import app.base.BaseComponent;

import app.persist.PlayerNotesEvent;

import tournament.model.TournamentStatus;

import app.milania.WindowManager;

import java.util.List;

import app.events5.TournamentEventListener;
import app.events5.TournamentEvent;
import app.events5.TournamentEventType;

public class TablesListController extends BaseComponent
		implements ActionHandler,
		TableSelectionListener,
		TournamentListener,
		TournamentEventListener {
	
	private GameModel session;

	private WindowManager joiner;
	private LobbyConnection watcher;
	private PlayersTableModel playersModel;
	private TablesTableModel tablesModel;
	private MessageListener playerNotes;
	
	public TablesListController(TableContext state, TablesListPanel view,
			MessageProvider provider, WindowManager joiner, LobbyConnection connection, GameModel session,
			TablesTableModel tablesSource, PlayersTableModel playersSource, MessageListener playerNotes) {
		super(provider);
		setState(state);
		setWindow(view);
		this.joiner = joiner;
		this.watcher = connection;
		this.session = session;
		this.tablesModel = tablesSource;
		this.playersModel = playersSource;
		this.playerNotes = playerNotes;
		view.addListener(this);
	}

	private String buildTableName() {
		// A table id of -1 means nothing is selected, so the caption is empty.
		if (((TableContext) getStateProvider()).getTableId() == -1L) {
			return "";
		}

		Message table = translate(TranslationKey.SPECIFICLOBBY_TABLENAME).copy();
		table.addParam(Integer.toString(((TableContext) getStateProvider()).getTableNumber()));

		return table.format();
	}

	private void resetMissingTable() {
		// When the tournament no longer has a player at the stored number, the number is reset to
		// -1; the table id is left as it is.
		if (getTournament().hasPlayerAt(((TableContext) getStateProvider()).getTableNumber()))
			return;

		((TableContext) getStateProvider()).setTableNumber(-1);
	}

	private void openTable(int _activeNumber) {
		SessionId sessionId = getTournament().getSeating();
		Table table = getTournament().findPlayerByIndex(_activeNumber);
		
		// An unknown table number is only logged and nothing is opened.
		if (table != null)
			joinGame(sessionId, table.getContainerId());
		else
			Logger2.getInstance().warn("Tried to open a table but no table with table number = " + _activeNumber
					+ " was found in the tournament with session id " + sessionId);
	}

	private void joinGame(SessionId _sessionId, long _tableId) {

		// A container id of 0 means the table was never given one, so this throws instead of
		// opening a window for it.
		if (_tableId == 0L) {
			throw new IllegalArgumentException(
					"The game container id has not been set for the table!");
		}

		Tournament2 tournament = (Tournament2)this.session.getTable(_sessionId);
		Table table = tournament.getTableById(_tableId);

		// pendingOpen is set before openWindow, so a second request that arrives before the window
		// is open only calls requestFocus and does not open a second window.
		if (!table.isOpened() && !table.isPendingOpen()) {
			table.setPendingOpen(true);
			tournament.fireGeneralChange();
			joiner.openWindow(SessionId.forTable(_tableId),
					true,
					_sessionId.getNumber(),
					tournament.getGameState(),
					watcher,
					this.session.getCurrentSeat(),
					table);
		} else {
			table.requestFocus();
		}
	}

	/**
	 * Binding a new tournament resets the table number to -1 but keeps the previous table id.
	 */
	public void onTournamentChanged(Tournament2 tournament) {
		((TableContext) getStateProvider()).bindTournament(tournament, this);
		((TableContext) getStateProvider()).setTableNumber(-1);
	}

	public void onEvent(PlayerNotesEvent _event) {
		this.playersModel.fireTableDataChanged();
	}

	public void onAction(String _event) {
		if (_event.equals("ACTION_TABLELIST_SELECTION_CHANGED")) {
			syncSelection();
			updateSelectedTable();
		} else if (_event.equals("open_my_table")) {
			((TablesListPanel)getWindow()).setOpenTableNumber(1000);
			openTable(getTournament().getCurrentSeat());
		} else if (_event.equals("open_table")) {
			// The selected table is opened only when the context reports that the tournament has
			// it.
			if (((TableContext) getStateProvider()).hasTable()) {
				openTable(((TableContext) getStateProvider()).getTableNumber());
			}
		} else if (_event.equals("ACTION_SORT_TABLE")) {
			((TablesListPanel)getWindow()).selectRow(((TableContext) getStateProvider()).getTableNumber());
		} else if (_event.startsWith("player_note_pressed_")) {
			// The nickname is whatever follows the prefix; for example "player_note_pressed_Bob"
			// gives "Bob".
			String nick = _event.replaceFirst("player_note_pressed_", "");
			this.playerNotes.showMessage(nick);
		}
	}

	/**
	 * The row is chosen by table number, and the context is then synced from the selection that
	 * results.
	 */
	public void selectTable(int row) {
		((TablesListPanel)getWindow()).selectRow(row);
		syncSelection();
		refreshView();
	}

	public void syncSelection() {
		// The old number is read before applySelectedRow overwrites it, so updateSelectedRow can
		// tell whether it changed.
		int prevTableIndex = ((TableContext) getStateProvider()).getTableNumber();
		int tableIndex = ((TablesListPanel)getWindow()).getSelectedRow();

		applySelectedRow(tableIndex);
		updateSelectedRow(prevTableIndex, tableIndex);
	}

	private void applySelectedRow(int tableIndex) {
		// A row of -1 clears the table id and number; a row past the end clears only the table
		// id and the table number keeps its old value.
		if ((tableIndex != -1) && tableIndex < this.tablesModel.getRows().size()) {
			Table selectedTable = (Table)this.tablesModel.getRows().get(tableIndex);
			((TableContext) getStateProvider()).setTableId(selectedTable.getContainerId());
			((TableContext) getStateProvider()).setTableNumber(selectedTable.getActiveIndex());
		} else {
			((TableContext) getStateProvider()).setTableId(-1L);
			if (tableIndex < 0)
				((TableContext) getStateProvider()).setTableNumber(-1);
		}
	}

	private void updateSelectedRow(int prevTableIndex, int tableIndex) {
		// Nothing happens unless the number changed; a row past the end keeps the old number and
		// so changes no watching. For example, going from table 3 to a row whose active index is 5
		// starts watching 5, and clearing the selection (row -1) stops watching and empties the
		// players model.
		if (((TableContext) getStateProvider()).getTableNumber() != prevTableIndex)
			if (tableIndex < 0) {
				this.watcher.stopWatching(getTournament());
				this.playersModel.clearRows2();
			} else if (tableIndex >= 0) {
				this.watcher.watchTable(((TableContext) getStateProvider()).getTableNumber(), getTournament());
			}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Watching is stopped before the context is released, because getTournament reads the
		// tournament from that context.
		this.watcher.stopWatching(getTournament());
		((TableContext) getStateProvider()).release();
		((TablesListPanel)getWindow()).removeListener(this);
	}

	public void onEvent(TournamentEvent event) {
		// Only GENERAL_CHANGE and TABLE_PLAYERS are handled; other event types are ignored.
		if (event.getType() == TournamentEventType.GENERAL_CHANGE)
			onGeneralChange();
		else if (TournamentEventType.TABLE_PLAYERS.equals(event.getType())) {
			refreshPlayers();
		}
	}

	private void refreshPlayers() {
		List players = getTournament().getTables();
		playersModel.setRows(players);
	}

	private void onGeneralChange() {
		resetMissingTable();
		refreshView();
	}

	/**
	 * The order matters: refreshSeats fills the players model, refreshTableState may then empty it
	 * and rebuild the tables rows, and only after that can syncRowToSelected find the stored table
	 * number among the new rows.
	 */
	private void refreshView() {
		updateOpenButton();
		((TablesListPanel)getWindow()).setYourTableText(buildTableName());

		this.playersModel.fireTableDataChanged();

		refreshSeats();
		refreshTableState();
		syncRowToSelected();
		onTableStateChanged(getTournament().getState(), getTournament().containsCurrentSeat(),
				getTournament().getCurrentSeat());

		updateSelectedTable();
		updateYourTableLabel();

		((TablesListPanel)getWindow()).repaint();
	}

	private void updateOpenButton() {
		// A cleared table number also clears the row selection in the panel.
		if (((TableContext) getStateProvider()).getTableNumber() == -1)
			((TablesListPanel)getWindow()).selectRow(-1);
	}

	private void refreshTableState() {
		// In FROZEN, CANCELLED or FINISHED states both models are emptied; in any other state the
		// tables rows are rebuilt from the tournament.
		if ((TournamentStatus.FROZEN.equals(getTournament().getState()))
				|| (TournamentStatus.CANCELLED.equals(getTournament().getState()))
				|| (TournamentStatus.FINISHED.equals(getTournament().getState()))) {
			this.tablesModel.clearRows2();
			this.playersModel.clearRows2();
		} else {
			this.tablesModel.setTournament(getTournament());
		}
	}

	private void refreshSeats() {
		this.playersModel.setRows(getTournament().getSortedSeats());
	}

	private void syncRowToSelected() {
		((TablesListPanel)getWindow()).selectRow(((TableContext) getStateProvider()).getTableNumber());
	}

	public void onTableStateChanged(TournamentStatus status, boolean seating,
			int currentSeat) {
		// The open-my-table button is shown only when the tournament is running, seating is true
		// and the seat is 0 or above.
		if ((status.isRunning()) && (seating) && (currentSeat > -1))
			((TablesListPanel)getWindow()).setOpenMyTableVisible(true);
		else
			((TablesListPanel)getWindow()).setOpenMyTableVisible(false);
	}

	private void updateSelectedTable() {
		if (((TableContext) getStateProvider()).hasTable()) {
			((TablesListPanel)getWindow())
					.setOpenTableLabel(((TableContext) getStateProvider()).getTableNumber());
			((TablesListPanel)getWindow()).setOpenTableVisible(true);
		} else {
			((TablesListPanel)getWindow()).setOpenTableVisible(false);
		}
	}

	private void updateYourTableLabel() {
		int yourTable = getTournament().getCurrentSeat();

		// For seat 4, the table-name message receives "4" and is then placed inside the your-table
		// message shown in the info label; seat -1 blanks the label.
		if (yourTable != -1) {
			Message table = translate(TranslationKey.SPECIFICLOBBY_TABLENAME)
					.copy();
			table.addParam(Integer.toString(yourTable));

			Message yourTableIs = translate(
					TranslationKey.SPECIFICLOBBY_YOUR_TABLE_IS).copy();
			yourTableIs.addParam(table.format());
			((TablesListPanel) getWindow()).setInfoText(yourTableIs.format());
		} else
			((TablesListPanel) getWindow()).setInfoText("");
	}

	private Tournament2 getTournament() {
		return ((TableContext) getStateProvider()).getTournament();
	}

}
