/*
 * Seats a player from a participant info broadcast. The player is found by user id in the game, or
 * created and added. The player is detached from any earlier table and placed at the broadcast
 * seat with the table's active index, nickname, stack and bet. A hand sent with the info is synced
 * through HandActionSync. The player is then reset when the hand has no mucked flag, is mucked, or
 * the betting state is 3 or 4. Away, sitting-out and seat state follow, and each is copied into
 * the deck state when the seated player is the client's own.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.records.SeatIndex;
import app.records.SittingState;
import lingo.MessageProvider;
import messages.ParticipantInfoUpdateBroadcast;
import poker.protocol.BettingState;
import poker.protocol.Hand;
import poker.protocol.ParticipantInfo;

public class PlayerSeatedHandler extends GameAction
{
	ParticipantInfoUpdateBroadcast	request;

	public PlayerSeatedHandler(final ParticipantInfoUpdateBroadcast request, GameModel gameContext, MessageProvider messageProvider)
	{
		super(gameContext, messageProvider);
		this.request = request;
	}

	@Override
	public void execute()
	{
		Table tableState = getGameContext().getTableState(request.getSessionId());

		final ParticipantInfo info = request.getPlayerInfo();

		final long playerId = info.getUserId().getValue();
		Player player = tableState.getGame().getPlayer(playerId);
		if (player == null)
		{
			player = tableState.getGame().createPlayer(playerId, info.getNickname());
			// A player who sits down after the table's state arrived joins the game's players, so a
			// later restatement of the seat finds this player instead of making another.
			tableState.getGame().addPlayer(player);
		}
		// Runs for found and newly created players alike, before the new seat is assigned.
		player.leaveTable();
		seatPlayer(tableState, info, playerId, player);

	}

	void seatPlayer(Table tableState, final ParticipantInfo info, final long playerId, final Player player)
	{

		SeatIndex seatIndex = SeatIndex.ofIndex(info.getIndex().byteValue());
		tableState.getSeat(seatIndex).setPlayer(player);
		player.setTableNumber(tableState.getActiveIndex());
		player.setNickname(info.getNickname());

		// Worked out once from the client user info, then used by every deck state update below.
		final boolean ownPlayerSeated = getGameContext().getClientUserInfo().isSamePlayer(player);

		// Only in an inactive game does seating touch the client state. The own seat becomes the
		// deck's seat index; anyone else is reported to the change listeners.
		if (!tableState.getGame().isActive())
		{
			if (ownPlayerSeated)
			{
				tableState.getDeckState().setSeatIndex(seatIndex);
			}
			else
			{
				tableState.getChangeListeners().onNameRemoved(player.getNickname());
			}
		}
		// Stack and bet are converted with the game's credits factory.
		final HandIdConverter convertBet = new HandIdConverter(getCreditsFactory(tableState.getGame()));

		player.setStack(convertBet.convertCredits(info.getStack()));
		player.setBet(convertBet.convertCredits(info.getBet()));

		HandActionSync m = new HandActionSync(getMessageProvider());
		Hand syncHand = info.getHand();

		// record some state data
		if (syncHand != null)
		{
			// The true flag is passed on to syncHandStateWithLog.
			m.syncHandStateWithLog(tableState, seatIndex, syncHand, true);
		}
		else
		{
			// Without a hand, a new Hand is built so the mucked check below always has an object
			// to read.
			syncHand = new Hand();
		}

		final BettingState bettingState = request.getPlayerInfo().getPlayerState().getBettingState();
		// The null test on isMucked comes first, so getIsMucked is called only when the field is
		// set. For example, a hand with isMucked false and betting state 2 leaves the player
		// unreset.
		if (syncHand.isMucked == null || syncHand.getIsMucked() || (bettingState != null && (bettingState.getValue() == 3 || bettingState.getValue() == 4)))
		{
			player.reset();
		}

		applyAwayState(tableState, player, ownPlayerSeated);
		
		applySittingOutState(tableState, player, ownPlayerSeated);

		applySeatState(tableState, seatIndex, ownPlayerSeated);
	}

	private void applyAwayState(Table tableState, final Player player, final boolean ownPlayerSeated)
	{
		player.setAway(request.getPlayerInfo().getPlayerState().getAwayState().getValue() == 0);

		if (ownPlayerSeated)
		{
			tableState.getDeckState().setAway(player.isAway());
		}
	}

	private void applySittingOutState(Table tableState, final Player player, final boolean ownPlayerSeated)
	{
		// A sitting state value of 4 sets the player sitting out; any other value clears it.
		player.setSittingOut(request.getPlayerInfo().getPlayerState().getSittingState().getValue() == 4);

		if (ownPlayerSeated)
		{
			tableState.getDeckState().setSittingOut(player.isSittingOut());
		}
	}

	private void applySeatState(Table tableState, final SeatIndex seatIndex, final boolean ownPlayerSeated)
	{
		final SittingState seatState = SittingState.fromSittingState(request.getPlayerInfo().getPlayerState().getSittingState());
		
		Seat seat = tableState.getSeat(seatIndex);
		// An empty state refreshes the seat. For the client's own seat it also sets the deck seat
		// index back to NONE, replacing the index set earlier in seatPlayer.
		if (seatState.isEmpty())
		{
			seat.refresh();
			if (ownPlayerSeated)
			{
				tableState.getDeckState().setSeatIndex(SeatIndex.NONE);
			}
		}
		
		seat.setState(seatState);
	}

}
