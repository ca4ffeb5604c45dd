/*
 * Updates the tournament's tables from a tables state indication, one entry at a time. Each listed
 * table is looked up in the player map by its game container id and created when missing. It then
 * gets its table number as the active index, stack-based bet amounts converted through the
 * tournament builder, and its occupied seat count.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.i18n.CreditsFactory;
import app.i18n.Credits;
import app.protocol.messages.TablesStateIndication;
import app.tournament.DetailedTableInfo;
import app.tournament.TableInfo;
import app.tournament.TableKey;
import java.util.List;
import java.util.Map;

public class UpdateBetsAction extends TournamentHandlerBase {
	private TablesStateIndication request;
	private Tournament2 table;

	public UpdateBetsAction(TablesStateIndication request, GameModel context) {
		super(context);
		this.request = request;
	}

	@Override
	void execute() {
		table = getTournamentTable(request);
		List<TableInfo> tables = request.getTables();
		applyBetUpdates(tables);
	}
	
	protected void applyBetUpdates(List<TableInfo> tables) {
		// A null or empty list changes nothing.
		if (tables == null || tables.size() == 0)
			return;
		Map<Long, Table> playerMap = table.getPlayerMap();
		for (int i = 0; i < tables.size(); i++) {
			TableInfo tableInfo = tables.get(i);
			TableKey tk = tableInfo.getTableKey();
			int tableNr = tk.getTableNr();
			long gameNr = tk.getGameContainerId();
			Table existingState = playerMap.get(gameNr);
			// A game container id that is absent from the player map gets a new table from
			// createTable.
			if (existingState == null)
			    existingState = table.createTable(gameNr);
			existingState.setActiveIndex(tableNr);
			DetailedTableInfo tableInfoDet = tableInfo.getTableInfo();
			CreditsFactory tournamentBuilder = table.getTournamentBuilder();
			// Both stack values are converted with the tournament's own builder, not with a
			// table's settings policy.
			Credits smallestStack = tournamentBuilder.create(tableInfoDet.getSmallestStack());
			Credits largestStack = tournamentBuilder.create(tableInfoDet.getLargestStack());
			existingState.setMinBet(largestStack);
			existingState.setMaxBet(smallestStack);
			existingState.setSeatCount(tableInfoDet.getOccupiedSeats());
		}
	}
}
