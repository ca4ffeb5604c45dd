package app.action;

import app.client2.GameModel;
import app.payment2.FallbackReply;

/**
 * A reply the server could not serve: it goes to the user info, as in
 * TableMessageHandler.onRegistrationFailed.
 */
public class ForwardMessageHandler extends GameAction
{
	private FallbackReply reply;

	public ForwardMessageHandler(FallbackReply reply, GameModel context)
	{
		super(context);
		this.reply = reply;
	}

	@Override
	void execute()
	{
		getGameContext().getClientUserInfo().onBalanceRequestFailed(reply);
	}
}
