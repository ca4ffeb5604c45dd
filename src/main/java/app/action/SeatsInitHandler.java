package app.action;

import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.protocol.messages.TablePlayerListUpdate;
import app.tournament.TablePlayerListEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The player list of one tournament table, passed to the tournament's listeners.
 */
public class SeatsInitHandler extends TournamentHandlerBase
{
	private TablePlayerListUpdate message;

	public SeatsInitHandler(TablePlayerListUpdate message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		// The tables list (TablesListController) shows the tournament's players at this table, with
		// their stacks there; setTables tells the listeners.
		List players = new ArrayList();
		for (Iterator i = message.getInfo().getPlayers().iterator(); i.hasNext();) {
			TablePlayerListEntry entry = (TablePlayerListEntry) i.next();
			Tournament player = tourney.getSeatAt(entry.getPlayerId().intValue());
			if (player != null) {
				player.setCurrency(tourney.getTournamentBuilder().create(entry.getStack().longValue()));
				players.add(player);
			}
		}
		tourney.setTables(players);
	}
}
