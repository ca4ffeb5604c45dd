package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.events5.HandEventType;
import lingo.MessageProvider;
import messages.PotUpdateBroadcast;

/**
 * Pot update: an uncalled bet goes back to its player, then the pots are replaced (every seat's
 * bet zeroed) and the rake is set.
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
		// the uncalled bet first, while the seat's bet still holds it (ChipTable draws the bet less it)
		new ApplyPotTask(request.getUncalledBetInfo(), request.getSessionId(), getGameContext(), getMessageProvider()).execute();
		new PlayerListHandler(request.getPots(), request.getSessionId(), getGameContext(), getMessageProvider()).execute();

		Table table = getGameContext().getTableState(request.getSessionId());
		if (request.getTotalRakeAmount() != null)
		{
			table.setRakeAmount(new HandIdConverter(getTableCreditsFactory(table)).convertCredits(request.getTotalRakeAmount()));
			table.fireEvent(HandEventType.RAKE);
		}

		table.fireEvent(HandEventType.POT_UPDATED);
	}
}
