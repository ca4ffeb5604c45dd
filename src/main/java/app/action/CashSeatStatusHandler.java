package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.records.SeatIndex;
import messages.PlayerMovesFromTableBroadcast;

/**
 * Writes the nickname of the player at the broadcast seat to the change listeners. The seat id is narrowed to
 * a byte first.
 */
public class CashSeatStatusHandler extends GameAction
{

	private PlayerMovesFromTableBroadcast	request;

	public CashSeatStatusHandler(PlayerMovesFromTableBroadcast moves,  GameModel gameModel)
	{
		super(gameModel);
		this.request = moves;
	}

	@Override
	public void execute()
	{
		Table tableContext = getGameContext().getTableState(request.getSessionId());
		SeatIndex index = SeatIndex.ofIndex(request.getSeatId().byteValue());

		tableContext.getChangeListeners().onTextChanged(tableContext.getSeat(index).getPlayer().getNickname());
	}

}
