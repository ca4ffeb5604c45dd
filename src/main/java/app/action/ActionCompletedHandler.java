/*
 * Handles an elimination broadcast for the table of its session. When the broadcast seat is the
 * seat the client's deck state holds, that deck state is reset; an unknown session or any other
 * seat leaves everything unchanged.
 */
package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import app.records.SeatIndex;
import messages.PlayerEliminatedBroadcast;

public class ActionCompletedHandler extends GameAction
{
	private PlayerEliminatedBroadcast	request;

	public ActionCompletedHandler(PlayerEliminatedBroadcast request, GameModel gameContext)
	{
		super(gameContext);
		this.request = request;
	}

	@Override
	public void execute()
	{
		final Table table = getGameContext().getTableState(request.getSessionId());

		if (table != null)
		{
			SeatIndex index = SeatIndex.ofIndex(request.getSeatId().byteValue());
			final ClientInfo deckState = table.getDeckState();
			if (index.equals(deckState.getSeatIndex()))
			{
				deckState.reset();
			}
		}
	}
}
