/*
 * Shows the lobby's game list for one game type by tying a GameListPanel to a GameListController
 * and a LobbyConnection. It fills the panel's three column-name rows from one header set and turns
 * panel action commands into controller updates and lobby requests. Filter state moves from panel
 * to controller to connection through pushSettings and then pushFilter, in that order. A firstRun
 * flag shared by refresh and ensureLoaded makes sure the panel's first notifyListeners call
 * happens once, before any rows are shown.
 */
package app.ui.table;

import common.Assert;

import app.lobby.TableFilter;

import app.client2.GameModel;
import app.client2.LobbySelection;

import app.display.RowRenderer;
import app.display.TableColumns;

import app.lobby3.LobbyHeaderFactory;
import app.lobby3.LobbyHeaders;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;

import app.lobby5.GameType;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;

import definitions.ConfigDefinitions;

import placementevents.PlacementListener;

import lingo.MessageProvider;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;

import app.events5.ViewChangeListener;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TablePresenter extends BaseComponent implements ActionHandler,
		VisibilityListener, MetadataListener, ViewEventListener,
		ViewChangeListener {

	protected GameListController listController;
	private LobbyHeaders headers;
	protected LobbyConnection lobbyConnection;
	/**
	 * Stays true until refresh or ensureLoaded first runs; each of them clears it after calling
	 * the panel's notifyListeners, so that call happens only once.
	 */
	private boolean firstRun = true;
	protected GameModel session;
	/**
	 * The game type shown here; it is matched against the lobby selection's sub view to decide
	 * whether lobby events concern this presenter.
	 */
	private GameType tableRef;
	private final PlacementListener rowListener;

	public TablePresenter(LobbyConnection lobbyConnection,
			GameListPanel gameListPanel, GameType tableRef,
			ConfigDefinitions definitions, GameModel session,
			MessageProvider messageProvider, GameListController listController,
			PlacementListener rowListener) {
		super(false, BaseComponent.LAYER_POPUP, messageProvider);
		this.rowListener = rowListener;
		// This must run before TableColumns is built below, because that construction reads
		// this.session.
		this.bindSession(session);
		this.tableRef = tableRef;
		this.setWindow(gameListPanel);
		gameListPanel.setTableType(this.tableRef);
		gameListPanel.setListener(this);
		this.listController = listController;
		listController.addListener((VisibilityListener) this);
		this.setState(listController);
		this.lobbyConnection = lobbyConnection;
		// The headers are stored before any labelsFor call, because labelsFor formats them.
		this.setHeaders(LobbyHeaderFactory.createHeaders(messageProvider));

		TableColumns tableColumns = new TableColumns(messageProvider,
				new TableFilter(session), this.session.getStarPlayers());

		RowRenderer cashRenderer = new RowRenderer(
				TableColumns.talroTixColumns,
				tableColumns.getCashRowFormatters());
		RowRenderer cashAltRenderer = new RowRenderer(
				TableColumns.talroTixColumnsAlt,
				tableColumns.getCashRowFormatters());
		// Seven-card cash game types get the alternative cash column set and every other type gets
		// the standard one; both use the same cash formatters.
		if (!this.tableRef.isCashSevenCard()) {
			gameListPanel.setColumnNamesOne(labelsFor(cashRenderer));
		} else {
			gameListPanel.setColumnNamesOne(labelsFor(cashAltRenderer));
		}
		// The second and third rows are the full and the compact tournament columns.
		gameListPanel
				.setColumnNamesTwo(labelsFor(new RowRenderer(
						TableColumns.tournamentHeaders, tableColumns
								.getTournamentRowFormatters())));
		gameListPanel.setColumnNamesThree(labelsFor(new RowRenderer(
				TableColumns.tournamentCompactHeaders, tableColumns
						.getTournamentCompactFormatters())));
		// This runs after all three column-name rows are set; after it, the presenter registers as
		// MetadataListener on its state provider, which is the controller passed to setState
		// above.
		gameListPanel.refresh(definitions);

		((GameListController) getStateProvider()).addListener((MetadataListener) this);
	}

	private void bindSession(GameModel session) {
		this.session = session;
		this.session.getLobbyModels().getLobbySelection().addListener(this);
	}

	private void setHeaders(LobbyHeaders headers) {
		this.headers = headers;
	}

	String[] labelsFor(RowRenderer builder) {
		return builder.formatRow(headers);
	}

	void refresh() {
		// the first call only initialises the panel and sends the filter
		if (firstRun) {
			firstRun = false;
			((GameListPanel) this.getWindow()).notifyListeners();
			// Settings go before the filter because pushFilter reads the statuses that
			// pushSettings has just written into the controller.
			this.pushSettings();
			this.pushFilter();
			return;
		}
		// An empty row array becomes an empty list with LobbyRowId.NONE, so the panel keeps no
		// selection; otherwise the rows are shown in controller order with the stored selection.
		LobbyRowId selected = listController.getSelectedItem();
		LobbyRow[] rows = listController.getRows();
		if ((rows.length) > 0) {
			List rowList = Arrays.asList(rows);
			((GameListPanel) this.getWindow()).refreshItems(rowList, selected);
		} else {
			List empty = new ArrayList();
			((GameListPanel) this.getWindow()).refreshItems(empty,
					LobbyRowId.NONE);
		}
	}

	public void onAction(String command) {
		if (command.equals("ACTION_LIST_SELECTION_CHANGED")) {

			LobbyRowId id = ((GameListPanel) getWindow()).getSelectedItem();
			// The previous selection is read before it is overwritten, so the request below is
			// sent only on a real change: selecting row A when A was already selected sends
			// nothing.
			LobbyRowId last = listController.getSelectedItem();
			listController.setSelectedRowId(id);
			if (listController.hasSelection() && !last.equals(id)) {
				lobbyConnection.selectRow(listController.getSelectedItem());
			}

		} else if (command.equals("ACTION_ROW_ACTIVATED")) {
			// Activation goes to the row listener only while the controller holds a selection.
			if (listController.hasSelection()) {
				rowListener.onEvent(listController.getSelectedRowItem());
			}
		} else if (command.equals("ACTION_HIDE_FULL_ON")) {
			// The hide toggles update only the controller; nothing reaches the lobby connection
			// until a filter update.
			listController.setHideFull(true);
		} else if (command.equals("ACTION_HIDE_FULL_OFF")) {
			listController.setHideFull(false);
		} else if (command.equals("ACTION_HIDE_EMPTY_ON")) {
			listController.setHideEmpty(true);
		} else if (command.equals("ACTION_HIDE_EMPTY_OFF")) {
			listController.setHideEmpty(false);
		} else if (command.equals("ACTION_FILTER_UPDATED")) {
			this.pushSettings();
			this.pushFilter();
			this.onActivate();
		}
	}

	/**
	 * Acts only on the lobby sub-view event, and only when the selected sub view is this
	 * presenter's game type.
	 */
	public void onLoaded(ViewEvent evt) {
		Assert.notNull(evt);
		if (evt == null) {
			return;
		}
		boolean isLoaded = (evt.getView() == ViewType.LOBBY_SUB_VIEW);
		if (!isLoaded || !isOwnTable(session.getLobbyModels().getLobbySelection())) {
			return;
		}
		// Clearing firstRun here makes the refresh below take the row-display path instead of the
		// first-run return.
		ensureLoaded();
		this.pushSettings();
		this.pushFilter();
		refresh();
	}

	/**
	 * Compares game types by reference, while isCurrentTableVisible uses equals.
	 */
	protected boolean isOwnTable(LobbySelection tableChange) {
		GameType t = tableChange.getSubView();
		return (tableRef == t);
	}

	protected void ensureLoaded() {
		if (firstRun) {
			((GameListPanel) this.getWindow()).notifyListeners();
			firstRun = false;
		}
	}

	/**
	 * Copies the panel's hide-empty and hide-full choices and its default statuses into the
	 * controller.
	 */
	private void pushSettings() {
		listController.setHideEmpty(((GameListPanel) this.getWindow())
				.isEmptyFilterSelected());
		listController.setHideFull(((GameListPanel) this.getWindow())
				.isFullFilterSelected());
		listController.setStatuses(((GameListPanel) this.getWindow())
				.getDefaultStatuses());
	}

	private void pushFilter() {
		LobbyId filter = listController.getListType();
		lobbyConnection.setLobbyFilters(listController.getStatuses(), filter);
	}

	@Override
	public void onActivate() {
		if (listController.isActive()) {
			this.refresh();
			((GameListPanel) this.getWindow()).repaint();
		}
	}

	/**
	 * Syncs the panel and the controller's settings again, without sending a filter to the lobby.
	 */
	public void onMetadataRequested() {
		((GameListPanel) this.getWindow()).notifyListeners();
		this.pushSettings();
	}

	/**
	 * Pushes the filter only when this game type is the selected sub view and the panel is
	 * visible.
	 */
	public void onOpen() {
		if (isCurrentTableVisible()) {
			this.pushFilter();
		}
	}

	public void onClose() {
	}

	private boolean isCurrentTableVisible() {
		return this.session.getLobbyModels().getLobbySelection().getSubView()
				.equals(this.getTableRef())
				&& ((GameListPanel) this.getWindow()).isVisible();
	}

	protected GameType getTableRef() {
		return tableRef;
	}

}
