/*
 * Applies a list of finished players to the tournament of the indication. Each entry's player,
 * looked up by player id, is marked active, given the entry's rank and a table number of -1. The
 * player also gets the prize amount and prizes converted through ModelConverter with the
 * tournament's settings policy. Seat numbers are assigned once, after the whole list.
 */
package app.action;

import app.client2.BuyInOptions;
import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.i18n.CreditsFactory;
import app.protocol.messages.FinishedPlayersStateIndication;
import app.tournament.FinishedPlayerTuple;
import java.util.Iterator;
import java.util.List;
import lingo.MessageProvider;

/**
 * Processes a finished players update.
 * 
 */
public class TournamentSeatingHandler extends TournamentHandlerBase
{

	private FinishedPlayersStateIndication request;
	/**
	 * Set in execute and read by applyFinishedPlayer, so the apply methods need execute to have
	 * run first.
	 */
	private Tournament2 tournament;
	private ModelConverter	seatCalculator;

	public TournamentSeatingHandler(final FinishedPlayersStateIndication action, GameModel gameContext, MessageProvider messageProvider)
	{
		super(gameContext, messageProvider);
		this.request = action;
		this.seatCalculator = new ModelConverter(gameContext);
	}
	
	@Override
	void execute()
	{		
		tournament = getTournamentTable(request);
		applyFinishedPlayers(request.getFinishedPlayers());
	}


	protected void applyFinishedPlayers(List finishedPlayers)
	{
		// A null or empty list returns before assignSeatNumbers, so seat numbers stay as they
		// were.
		if (finishedPlayers != null && !finishedPlayers.isEmpty())
		{
			for (Iterator<FinishedPlayerTuple> iter = finishedPlayers.iterator(); iter.hasNext();)
			{
				FinishedPlayerTuple  tuple = iter.next();
				applyFinishedPlayer(tuple);
			}
			tournament.assignSeatNumbers();
		}
		else
		{
			return;
		}
	}

	protected void applyFinishedPlayer(FinishedPlayerTuple tuple)
	{
		// The player is used without a null check, so every id in the list must be known to the
		// tournament.
		Tournament finishingPlayer = tournament.getSeatAt(tuple.getPlayerId().intValue());
		
		finishingPlayer.setActive(true);
		finishingPlayer.setRank(tuple.getRank().intValue());
		finishingPlayer.setTableNumber(-1);
		CreditsFactory localizer = tournament.getSettingsPolicy();
		BuyInOptions converted = seatCalculator.convertLine(tuple.getPrize(), localizer);
	
		finishingPlayer.setPrizeAmount(converted.getMinBuyIn());
		finishingPlayer.setPrizes(converted.getRestrictionArray());
	}

}
