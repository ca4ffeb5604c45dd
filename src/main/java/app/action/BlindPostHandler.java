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
		HandIdConverter converter = new HandIdConverter(getTableCreditsFactory(table));
		Credits live = converter.convertCredits(request.getLiveBet());
		Credits dead = converter.convertCredits(request.getDeadBet());

		player.setStack(player.getStack().subtract(live).subtract(dead));
		player.setBet(live);
		player.setActivity(ActivityType.BLIND_ACTIVITY);
		if (!dead.isZero())
			table.addDeadBet(dead);

		if (table.isActingSeat(seat))
			table.getDeckState().clearTransientState();

		table.getChangeListeners().onBlindsPosted(player, live, request.allIn.booleanValue(), !isBigBlind(table, seat, live));
	}

	/**
	 * The small blind is posted first, so a live blind above every bet already on the table, with
	 * at least one such bet, is the big blind.
	 */
	private boolean isBigBlind(Table table, SeatIndex seat, Credits live)
	{
		Credits highest = null;
		SeatIndex[] seats = SeatIndex.values();
		for (int i = 0; i < seats.length; i++)
		{
			if (seats[i].equals(seat))
				continue;
			Credits bet = table.getSeat(seats[i]).getPlayer().getBet();
			if (bet != null && !bet.isZero() && (highest == null || bet.isGreaterThan(highest)))
				highest = bet;
		}
		return highest != null && live.isGreaterThan(highest);
	}
}
