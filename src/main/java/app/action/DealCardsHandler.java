package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.events5.HandEventType;
import lingo.MessageProvider;
import messages.PotUpdateBroadcast;

/**
 * Pot update: the pots are replaced, the rake is set, and an uncalled bet goes back to its
 * player.
 */
public class DealCardsHandler extends GameAction
{
	private PotUpdateBroadcast request;

	public DealCardsHandler(PotUpdateBroadcast message, GameModel state, MessageProvider messageProvider)
	{
		super(state, messageProvider);
		this.request = message;
	}

	@Override
	void execute()
	{
		new PlayerListHandler(request.getPots(), request.getSessionId(), getGameContext(), getClock()).execute();

		Table table = getGameContext().getTableState(request.getSessionId());
		if (request.getTotalRakeAmount() != null)
		{
			table.setRakeAmount(new HandIdConverter(getTableFor(table)).convertHandId(request.getTotalRakeAmount()));
			table.fireEvent(HandEventType.RAKE);
		}

		new ApplyPotTask(request.getUncalledBetInfo(), request.getSessionId(), getGameContext(), getClock()).execute();
		table.fireEvent(HandEventType.POT_UPDATED);
	}
}
