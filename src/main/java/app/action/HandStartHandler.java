/*
 * Switches a tournament into hand-for-hand play. It notifies each of the tournament's tables first
 * and the tournament itself last.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.events5.HandEventType;
import app.protocol.messages.HandByHandStartedIndication;

import java.util.Iterator;

/**
 * Hand-for-hand play starts: the tournament is marked and each of its tables is told.
 */
public class HandStartHandler extends TournamentHandlerBase
{
	private HandByHandStartedIndication message;

	public HandStartHandler(HandByHandStartedIndication message, GameModel model)
	{
		super(model);
		this.message = message;
	}

	@Override
	void execute()
	{
		Tournament2 tourney = getTournamentTable(message);
		tourney.setHandByHand(true);
		// Each table gets HAND_BY_HAND_STARTED and then onCancel on its listeners. The
		// tournament's general change fires only after every table is done.
		for (Iterator i = tourney.getAllTables().iterator(); i.hasNext(); )
		{
			Table table = (Table) i.next();
			table.fireEvent(HandEventType.HAND_BY_HAND_STARTED);
			table.getChangeListeners().onCancel();
		}
		tourney.fireGeneralChange();
	}
}
