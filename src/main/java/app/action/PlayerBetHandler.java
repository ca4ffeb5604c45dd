/*
 * Applies a player state update broadcast to one seat of a known session table. The new sitting
 * state is stored on the seat, and the seat is emptied first when that state is empty. Sit-out and
 * return transitions are worked out from the old and new states only when the game is not active,
 * and they are reported to the change listeners. The away flag and the clearing at betting state 3
 * follow in every case. For the client's own seat these flags are also copied into the deck state.
 */
package app.action;

import app.card.CardList;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.records.SeatIndex;
import app.records.SittingState;
import app.sessions.SessionId;
import messages.PlayerStateUpdateBroadcast;
import game.rules.TableEventListener;

public class PlayerBetHandler extends GameAction
{
	private PlayerStateUpdateBroadcast	request;
	private TableEventListener	seatListener;

	public PlayerBetHandler(final PlayerStateUpdateBroadcast request, GameModel gameContext, TableEventListener seatListener)
	{
		super(gameContext);
		this.request = request;
		this.seatListener = seatListener;
	}

	@Override
	public void execute()
	{
		final SessionId sessionId = request.getSessionId();
		Table table = getGameContext().getTableState(sessionId);
		if (table != null)
		{
			final SittingState seatState = SittingState.fromSittingState(request.getUpdate().getNewState().getSittingState());
			SeatIndex seatIndex = SeatIndex.ofIndex(request.getUpdate().getParticipantIndex().byteValue());
			final Seat seat = table.getSeat(seatIndex);
			final Player playerAtSeat = seat.getPlayer();
			// The previous state is read before setState below overwrites it, because the
			// transition checks need both the old and the new state.
			final SittingState previousSeatState = seat.getState();

			// Worked out before the seat is touched, from the deck state's seat index, which the
			// empty-seat branch may then set to NONE.
			final boolean activePlayer = isActivePlayer(table);
			if (seatState.isEmpty())
			{
				seat.refresh();
				if (activePlayer)
				{
					table.getDeckState().setSeatIndex(SeatIndex.NONE);
				}
			}

			seat.setState(seatState);

			if (!table.getGame().isActive())
			{
				final boolean leavesTable = PlayerStateRules.isSitOutTransition(previousSeatState, seatState);
				final boolean returnsToTable = PlayerStateRules.isReturnTransition(previousSeatState, seatState);
				final boolean sittingOut = PlayerStateRules.isIdle(seatState);
				final boolean waitingForBig = PlayerStateRules.isWaitingForBigBlind(seatState);

				playerAtSeat.setSittingOut(sittingOut);

				final ClientInfo deckState = table.getDeckState();
				if (returnsToTable)
				{
					// Returning and leaving players are reported to the change listeners. For the client's own
					// seat the marker is cleared again at once.
					table.getChangeListeners().onWarning(playerAtSeat.getNickname());
					if (activePlayer)
					{
						deckState.setWantsToSitOut(false);
						deckState.setWantsToWaitForBigBlind(waitingForBig);
						table.getChangeListeners().onEnable();
					}
				}

				if (leavesTable)
				{
					table.getChangeListeners().onStatus(playerAtSeat.getNickname());
					if (activePlayer)
					{
						table.getChangeListeners().onDone();
					}
				}

				// A leave after a hand, when the client user info asks for it, also tells the seat
				// listener to leave this session's table.
				if (activePlayer)
				{
					deckState.setSittingOut(sittingOut);
					// A leave seen while reconnecting leaves the table again for this
					// session.
					if (leavesTable && this.getGameContext().getClientUserInfo().isLeaveAfterHand())
					{
						// while reconnecting, notify the listener again for this table
						seatListener.leaveTable(sessionId);
					}
				}
			}

			// update the player's away flag
			playerAtSeat.setAway(isAway());
			if (activePlayer)
			{
				table.getDeckState().setAway(playerAtSeat.isAway());
			}

			// The player's cards are read before reset. They become the deck state's discard cards
			// only when the seat is occupied and holds at least one card.
			if (request.getUpdate().getNewState().getBettingState().getValue() == 3)
			{
				final CardList cards = playerAtSeat.getCards();
				if (table.isSeatOccupied(seatIndex) && cards.size() > 0)
				{
					table.getDeckState().setDiscardCards(cards);
				}
				playerAtSeat.reset();
			}
		}
	}

	/**
	 * True only for an away state value of 0.
	 */
	private boolean isAway()
	{
		return request.getUpdate().getNewState().getAwayState().getValue() == 0;
	}

	private boolean isActivePlayer(Table tableState)
	{
		final SeatIndex index = SeatIndex.ofIndex(request.getUpdate().getParticipantIndex().byteValue());
		return tableState.getDeckState().getSeatIndex().equals(index);
	}
}
