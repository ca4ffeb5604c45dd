/*
 * Specializes PlayerUpdateSender for games that are not active, as its assertions require. Before
 * the inherited execute runs, the session's game players are cleared. Blinds and ante are written
 * to the game cast to TablePlayer. Each seat's participant is added to the game and written. In
 * pot limit games the inherited amount is replaced by a Credits built from the pot.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.client2.TablePlayer;
import app.i18n.Credits;
import app.i18n.MonetaryType;
import app.records.SeatIndex;
import common.Assert;
import events.StateListener;
import lingo.MessageProvider;
import messages.GameStateIndication;
import poker.protocol.ParticipantInfo;
import poker.protocol.SittingState;
import game.rules.BettingType;
import time.Clock;
import java.util.Iterator;
import java.util.List;

public class TalroTixUpdateHandler extends PlayerUpdateSender
{
	private GameStateIndication	indication;

	public TalroTixUpdateHandler(GameStateIndication indication, StateListener statusBar, PlayerConsumer consumer, GameModel gameContext, MessageProvider messageProvider, final Clock clock)
	{
		super(indication, statusBar, consumer, gameContext, messageProvider, clock);
		this.indication = indication;
	}

	@Override
	void writeAmounts(Credits smallBlind, Credits bigBlind, Credits ante, Table table)
	{
		// Fails the assertion when the game is active, because the cast to TablePlayer below
		// relies on it.
		Assert.requireFalse(table.getGame().isActive(), "Should only be called for cash games");
		TablePlayer game = (TablePlayer) table.getGame();
		game.setSmallBlind(smallBlind);
		game.setBigBlind(bigBlind);
		game.setTableAnte(ante);
	}

	@Override
	void writeSeats(List seats, Table table)
	{
		Assert.requireFalse(table.getGame().isActive(), "Should only be called for cash games");
		TablePlayer game = (TablePlayer) table.getGame();
		for (Iterator<ParticipantInfo> seatIter = (seats.iterator()); seatIter.hasNext();)
		{
			ParticipantInfo element = seatIter.next();
			// The game model supplies the player by user id and nickname before writePlayer fills
			// in the seat.
			game.addPlayer(getGameContext().getGame(element.getUserId().getValue(), element.getNickname()));
			writePlayer(element, table);
		}
	}

	@Override
	protected void applyMonetaryType(MonetaryType currency, Table table)
	{
		table.getGame().setCurrency(currency);
	}

	@Override
	public void execute()
	{
		// writeSeats adds players back. Clearing first means players from an earlier state are not
		// left beside those added during the inherited update.
		getGameContext().getTableState(indication.getSessionId()).getGame().clearPlayers();
		super.execute();
	}

	@Override
	protected Credits adjustAmount(BettingType bettingType, Credits originalValue, Credits pot)
	{
		if (bettingType.equals(BettingType.POT_LIMIT))
		{
			// For example, with a pot of 300 a pot limit game gets 300 whatever the original
			// value; other betting types keep the original value.
			return new Credits(pot);
		}
		return originalValue;
	}

	@Override
	protected void writeSeatExtra(SeatIndex index, SittingState state, Table table)
	{
		if (state == null)
		{
			return;
		}
		table.getSeat(index).getPlayer().setSittingOut(4 == state.getValue());

		// Compares the seated player's id with the client's player id. Only that seat copies its
		// sitting-out flag into the deck state: true for state 4, false otherwise. A null state
		// changes nothing.
		final boolean playerSeat =table.getSeat(index).getPlayer().getId() == getGameContext().getClientUserInfo().getPlayerId(); 
		
		if (playerSeat && table.getSeat(index).getPlayer().isSittingOut())
		{
			table.getDeckState().setSittingOut(true);
		}
		else if (playerSeat)
		{
			table.getDeckState().setSittingOut(false);
		}
	}

}
