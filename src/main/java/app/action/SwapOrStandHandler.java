/*
 * Reports another seat's draw to the table's change listeners, passing the player and the number
 * of new cards.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import messages.CardsChangedBroadcast;

/**
 * Another player drew cards (none means standing pat); the count is logged.
 */
public class SwapOrStandHandler extends GameAction
{
	private CardsChangedBroadcast request;

	public SwapOrStandHandler(CardsChangedBroadcast message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		Player player = table.getSeat(SeatIndex.ofIndex(request.getParticipantIndex().byteValue())).getPlayer();
		// A count of zero, meaning standing pat, goes through this same call; nothing here treats
		// it differently.
		table.getChangeListeners().onItemIndexed(player, request.getNoOfNewCards().intValue());
	}
}
