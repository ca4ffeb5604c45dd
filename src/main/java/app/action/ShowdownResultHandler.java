package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import lingo.MessageProvider;
import messages.LevelUpBroadcast;

/**
 * The blind level went up at this table: the new small and big blind are written to the dealer
 * log.
 */
public class ShowdownResultHandler extends GameAction
{
	private LevelUpBroadcast request;

	public ShowdownResultHandler(LevelUpBroadcast message, GameModel state, MessageProvider messageProvider)
	{
		super(state, messageProvider);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		HandIdConverter converter = new HandIdConverter(getTableCreditsFactory(table));
		Credits small = converter.convertCredits(request.smallBlind);
		Credits big = converter.convertCredits(request.bigBlind);
		table.getChangeListeners().onPairChanged(small, big);
	}
}
