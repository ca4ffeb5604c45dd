/*
 * Drops a closed table from a tournament's table list by filtering a copy and handing the copy
 * back through setTables.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.protocol.messages.TableRemoved;
import app.tournament.TableInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A tournament table was closed: it leaves the tournament's table list.
 */
public class TimeoutUpdateHandler extends TournamentHandlerBase
{
	private TableRemoved message;

	public TimeoutUpdateHandler(TableRemoved message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		// The filtering works on a copy, so the list from getTables stays untouched until
		// setTables replaces it. Every entry whose key equals the message's key is removed,
		// duplicates included.
		List tables = new ArrayList(tourney.getTables());
		for (Iterator i = tables.iterator(); i.hasNext(); )
		{
			TableInfo info = (TableInfo) i.next();
			if (info.getTableKey().equals(message.getTableKey()))
				i.remove();
		}
		tourney.setTables(tables);
		tourney.fireGeneralChange();
	}
}
