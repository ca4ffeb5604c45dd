/*
 * Turns lobby updates into the contents of the lobby list model held by the model given at
 * construction. A full list replaces all contents with converted rows, columns, cells and a sort
 * order, while row updates and removals change only the rows they carry. Cells are converted with
 * money settings taken from the selected row of the current sub-view, or with unrestricted
 * settings when no row is selected.
 */
package app.lobby9;

import app.client2.GameModel;
import app.client2.LobbyModel;
import app.lobby3.LobbyRow;
import app.lobby5.GameType;
import columns.ColumnSet;
import listeners.LobbyUpdateListener;
import lobbyconvert.LobbyConverter;
import app.logging.LogManager;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.i18n.CreditsFactory;
import policies.SortOrder;
import sorting.SortSpec;
import updates.LobbyListUpdate;
import updates.RowsRemoval;
import updates.RowsUpdate;

import java.util.Collection;
import java.util.List;

public class LobbyRequestHandler implements LobbyUpdateListener {
	private GameModel model;

	public LobbyRequestHandler(GameModel model) {
		this.model = model;
	}

	public void onLobbyList(LobbyListUpdate update) {
		Collection rows = LobbyConverter.toRows(update.getBody().getRows());
		ColumnSet columns = LobbyConverter.toColumns(update.getView().getColumns());
		// Money settings are read at the moment the list arrives, so cell conversion depends on
		// whichever row is selected then and not on anything in the update.
		List cells = LobbyConverter.toCells(update.getView().getCells(), getMoneySettings());
		model.getLobbyListModel().setContents(update.getHeader().getListId(), rows, columns, cells, toSortOrder(update.getView().getSorting()));
	}

	private SortOrder toSortOrder(SortSpec spec) {
		// Only the spec's code is used; SortOrder.of maps that code to an order.
		return SortOrder.of(spec.getCode());
	}

	public void onRowsUpdate(RowsUpdate update) {
		Collection rows = LobbyConverter.toRows(update.getRows());
		model.getLobbyListModel().updateRows(rows);
	}

	public void onRowsRemoval(RowsRemoval removal) {
		Collection rows = LobbyConverter.toRows(removal.getRows());
		model.getLobbyListModel().removeRows(rows);
	}

	public CreditsFactory getMoneySettings() {
		LobbyModel selection = model.getLobbyModels().getLobbyModel();
		GameType gameType = model.getLobbyModels().getLobbySelection().getSubView();
		// The selected row is per game type: the lobby selection's sub-view picks which selected
		// row id is used, and the row is then fetched from the same lobby model.
		LobbyRow row = selection.getRow(gameType, selection.getSelectedRowId(gameType));
		MonetaryType monetaryType;
		CurrencyType currencyType;
		// A null row and the shared LobbyRow.EMPTY marker are both treated as no selection.
		if (row != null && !row.equals(LobbyRow.EMPTY)) {
			monetaryType = row.getMonetaryType();
			currencyType = row.getCurrencyType();
		} else {
			// no row selected: fall back to the unrestricted settings
			LogManager.getLogger(getClass()).info("No selected lobby row when trying to get monetary type and currency type");
			monetaryType = MonetaryType.DONT_CARE;
			currencyType = CurrencyType.DONT_CARE;
		}
		return new CreditsFactory(monetaryType, currencyType);
	}
}
