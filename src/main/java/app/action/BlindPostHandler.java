package app.action;

import app.activity.ActivityType;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.records.SeatIndex;
import messages.BlindsPaidBroadcast;

/**
 * A player paid blinds: the live blind becomes the player's bet, the dead blind goes to the
 * table's dead bet, and both leave the stack.
 */
public class BlindPostHandler extends GameAction
{
	private BlindsPaidBroadcast request;

	public BlindPostHandler(BlindsPaidBroadcast message, GameModel state)
	{
		super(state);
		this.request = message;
	}

	@Override
	void execute()
	{
		Table table = getGameContext().getTableState(request.getSessionId());
		SeatIndex seat = SeatIndex.ofIndex(request.getParticipantIndex().byteValue());
		Player player = table.getSeat(seat).getPlayer();
		HandIdConverter converter = new HandIdConverter(getTableFor(table));
		Credits live = converter.convertHandId(request.getLiveBet());
		Credits dead = converter.convertHandId(request.getDeadBet());

		player.setStack(player.getStack().subtract(live).subtract(dead));
		player.setBet(live);
		player.setActivity(ActivityType.BLIND_ACTIVITY);
		if (!dead.isZero())
			table.addDeadBet(dead);

		if (table.isActingSeat(seat))
			table.getDeckState().clearTransientState();

		boolean bigBlind = !live.isLessThan(table.getGame().getBigBlind());
		table.getPot().onFlagged(player, live, request.allIn.booleanValue(), bigBlind);
	}
}
