/*
 * Binds a CompositeTablePanel to two game types, the primary for the open list and the secondary
 * for the running list. A filter update from the panel points the list controller and the lobby
 * sub-view at the visible type and reapplies the selected row. When a lobby view loads with a
 * sub-view that is one of the two types, and the selection is not torraTro, the matching list is
 * shown and the same update path runs. getTableRef always reports the visible type.
 */
package app.lobby.filter;

import app.client2.GameModel;
import app.client2.LobbySelection;
import definitions.ConfigDefinitions;
import app.events5.ViewEvent;
import app.events5.ViewType;
import lingo.MessageProvider;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.lobby5.LobbyConnection;
import placementevents.PlacementListener;
import app.ui.table.GameListController;
import app.ui.table.TablePresenter;

// Switches the composite panel between the primary and the secondary table
public class TableViewSwitcher extends TablePresenter {
    private GameType primaryTable;
    private GameType secondaryTable;
    private CompositeTablePanel composite;

    public TableViewSwitcher(LobbyConnection connection, CompositeTablePanel composite,
            GameType primaryTable, GameType secondaryTable, ConfigDefinitions defs, GameModel settings, 
            MessageProvider messages, GameListController controller, PlacementListener listener) {
        // The base presenter starts on the primary type, and the composite's listener becomes this
        // presenter so that the actions it fires reach onAction.
        super(connection, composite, primaryTable, defs, settings, messages, controller, listener);
        composite.setListener(this);
        this.primaryTable = primaryTable;
        this.secondaryTable = secondaryTable;
        this.composite = composite;
        this.composite.setLocation(0, 0);
    }

    @Override
    public void onAction(String action) {
        // The table is switched before super.onAction, so the base presenter sees the visible
        // type.
        if ("ACTION_FILTER_UPDATED".equals(action)) {
            applyTable(getVisibleTable());
            reapplySelectedRow();
        }
        super.onAction(action);
    }

    private GameType getVisibleTable() {
        if (composite.isRunningVisible()) {
            return secondaryTable;
        }
        return primaryTable;
    }

    private void applyTable(GameType table) {
        listController.setTable(table);
        // Both the list controller and the lobby selection's sub-view follow the visible type.
        session.getLobbyModels().getLobbySelection().setSubView(table);
    }

    private void reapplySelectedRow() {
        LobbyRowId rowId = getWindow().getSelectedItem();
        // The controller takes the row shown as selected in the composite window.
        listController.setSelectedRowId(rowId);
        // The connection follows the row shown as selected (its waiting list) when the list is shown again.
        if (listController.hasSelection()) {
            lobbyConnection.selectRow(rowId);
        }
    }

    @Override
    public void onLoaded(ViewEvent event) {
        // Other views and null events are ignored.
        if (isLobbyView(event)) {
            updateTable();
        }
    }

    private boolean isLobbyView(ViewEvent event) {
        return event != null
                && (event.getView() == ViewType.LOBBY_SUB_VIEW || event.getView() == ViewType.LOBBY_TOP_VIEW);
    }

    private void updateTable() {
        LobbySelection selection = session.getLobbyModels().getLobbySelection();
        GameType type = selection.getSubView();
        if (isOwnTable(selection)) {
            // Loading is ensured before the list is switched.
            ensureLoaded();
            switchTable(type);
        }
    }

    private void switchTable(GameType table) {
        if (isSecondaryTable(table)) {
            composite.showRunning();
        } else {
            composite.showOpen();
        }
        // showOpen and showRunning fire no action, so the update is started here directly.
        onAction("ACTION_FILTER_UPDATED");
    }

    private boolean isSecondaryTable(GameType table) {
        // Types are compared by identity.
        return table == secondaryTable;
    }

    private boolean isPrimaryTable(GameType table) {
        return primaryTable == table;
    }

    private boolean isSecondaryMatch(GameType table) {
        return secondaryTable == table;
    }

    @Override
    protected boolean isOwnTable(LobbySelection selection) {
        GameType type = selection.getSubView();
        // A torraTro selection is never this presenter's own, even when its sub-view matches one
        // of the two types.
        if (selection.isTorraTro()) {
            return false;
        }
        return isPrimaryTable(type) || isSecondaryMatch(type);
    }

    @Override
    public CompositeTablePanel getWindow() {
        return composite;
    }

    @Override
    protected GameType getTableRef() {
        return getVisibleTable();
    }
}
