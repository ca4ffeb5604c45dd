/*
 * Passes the hand evaluation from an incoming indication to HandActionSync. HandActionSync syncs
 * it into the session's table at the seat the client's deck state holds.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import lingo.MessageProvider;
import messages.HandEvaluationIndication;

public class PlayerActionRequestHandler extends GameAction
{
	private HandEvaluationIndication	request;

	public PlayerActionRequestHandler(HandEvaluationIndication request, GameModel gameContext, MessageProvider messageProvider)
	{
		super(gameContext, messageProvider);
		this.request = request;
	}

	@Override
	public void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());

		// A new HandActionSync is built for each call and shares only the message provider.
		final HandActionSync m = new HandActionSync(getMessageProvider());

		m.syncHandState(table, table.getDeckState().getSeatIndex(), request.getHandEval());

	}

}
