/*
 * Applies one table's partition-level info to a tournament model. A table is created under its
 * container id when the player map lacks one. The table number, both bet bounds and the seat count
 * are then set.
 */
package app.action;

import app.client2.Table;
import app.client2.Tournament2;
import app.tournament.DetailedTableInfo;
import app.tournament.TableKey;

import java.util.Map;

public class SeatUpdater 
{
	
	public static void applySeatUpdate(Tournament2 model, TableKey key, DetailedTableInfo detail)
	{
		Map<Long,Table> lister = model.getPlayerMap();
		int tableNr = key.getTableNr();
		long packid = key.getGameContainerId();
		Table table = lister.get(packid);
		if (table == null)
			table = model.createTable(packid);
		
		table.setActiveIndex(tableNr);
		table.setMinBet(model.getTournamentBuilder().create(detail.getLargestStack()));
		table.setMaxBet(model.getTournamentBuilder().create(detail.getSmallestStack()));
		table.setSeatCount(detail.getOccupiedSeats());
	}

}
