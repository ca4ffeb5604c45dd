/*
 * Finishes a tournament from a partition finished indication. Payouts first reach the tables'
 * change listeners for the client's own finishing entry. Each remaining player in the indication
 * then gets a rank, a prize, a zero stack and no table, and every table's listeners hear of it.
 * Assertions then require that no player reports itself inactive and that the first seat has rank
 * 1. Last, the chip range runs from the actual start to now, the break flag is cleared and the
 * state is set to FINISHED, before one general change fires.
 */
package app.action;

import app.client2.BuyInOptions;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.protocol.messages.PartitionFinishedIndication;
import app.tournament.FinishedPlayerTuple;
import app.tournament.Prize;
import common.Assert;
import time.Clock;
import time.Interval;
import time.Timestamp;
import tournament.model.TournamentStatus;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TournamentFinishHandler extends TournamentHandlerBase
{

	private PartitionFinishedIndication	tournamentSource;
	private ModelConverter payoutCalculator;
	private final Clock	clock3;

	public TournamentFinishHandler(PartitionFinishedIndication tournamentSource, GameModel gameContext, final Clock clock3)
	{
		super(gameContext);
		this.tournamentSource = tournamentSource;
		this.payoutCalculator = new ModelConverter(gameContext);
		this.clock3 = clock3;
	}

	@Override
	public void execute()
	{
		Tournament2 tab = getTournamentTable(tournamentSource);
		applySeatPositions(tab);
		applyRankings(tab, tournamentSource.getRemainingPlayers());
		finishTournament(tab);
		tab.fireGeneralChange();
	}

	/**
	 * Sets a pot payout only on tables whose container id equals the tournament's active player id, and
	 * only for the client's own finishing tuple.
	 */
	protected void applySeatPositions(final Tournament2 tab)
	{
		for (Table seat : (List<Table>) tab.getAllTables())
		{
			long seatHandId = seat.getContainerId();
			for (FinishedPlayerTuple t : (List<FinishedPlayerTuple>) tournamentSource.getRemainingPlayers())
			{
				// The client's id is read again for each tuple. A table's listeners are called
				// once for each matching tuple.
				final int userId = getGameContext().getClientUserInfo().getPlayerId();
				if (seatHandId == tab.getActivePlayerId() && userId == t.getPlayerId().intValue())
				{
					int rank = t.getRank();
					BuyInOptions payout = buildPayout(t.getPrize(), tab);
					(seat.getChangeListeners()).onIndexChanged(rank, payout);
				}
			}
		}
	}

	protected void finishTournament(final Tournament2 tab)
	{
		setPrizePool(tab);
		tab.setBreakUpcoming(false); // a break announced with the last hand never comes
		tab.setState(TournamentStatus.FINISHED);
	}

	protected void applyRankings(Tournament2 table, List finishedPlayers)
	{
		// A null list skips the ranking loop, but checkFinished still runs its assertions.
		if (finishedPlayers != null)
		{
			for (Iterator<FinishedPlayerTuple> finishedSeat = (finishedPlayers.iterator()); finishedSeat.hasNext();)
			{
				FinishedPlayerTuple finisher = finishedSeat.next();
				applyRank(table, finisher);
			}
		}
		checkFinished(table);
	}

	private void checkFinished(Tournament2 table)
	{
		List activePlayers = new ArrayList();
		for (Iterator i = table.getAllPlayers().iterator(); i.hasNext();)
		{
			Player p = (Player) i.next();
			// Collects players whose isActive is false. The assertion below needs this list to be
			// empty, and applyRank sets each finisher active on the way.
			if (!((Tournament) p).isActive())
				activePlayers.add(p);
		}

		Assert.requireTrue(activePlayers.size() == 0, "No players should be left in tournament when it is finished");
		Assert.requireTrue(table.getFirstSeat().getRank() == 1, "Winner should have rank 1");
	}

	protected void applyRank(Tournament2 tournamentTable, FinishedPlayerTuple finisher)
	{
		Tournament tournamentPlayer = tournamentTable.getSeatAt(finisher.getPlayerId().intValue());
		tournamentPlayer.setRank(finisher.getRank().intValue());
		BuyInOptions payout = buildPayout(finisher.getPrize(), tournamentTable);
		tournamentPlayer.setPrizeAmount(payout.getMinBuyIn());
		tournamentPlayer.setPrizes(payout.getRestrictionArray());
		tournamentPlayer.setActive(true);
		tournamentPlayer.setStack(Credits.ZERO);
		tournamentPlayer.setCurrency(Credits.ZERO);
		// The old table number is saved before it is set to -1, so the listener loop below can
		// flag the table the player sat at.
		int oldSeatNum = tournamentPlayer.getTableNumber();
		tournamentPlayer.setTableNumber(-1);
		// When the client's own player finishes at the open table of the active player id, the
		// current seat becomes -1 and the active player id becomes -1L.
		if (isSeatMatch(finisher, tournamentTable.getTableById(tournamentTable.getActivePlayerId())))
		{
			tournamentTable.setCurrentSeat(-1);
			tournamentTable.setActivePlayerId(-1L);
		}
		for (Table seat : (List<Table>) tournamentTable.getAllTables())
		{
			// True only for the table whose active index equals the finisher's old table number;
			// every table is told either way.
			boolean player = seat.getActiveIndex() == oldSeatNum;
			(seat.getChangeListeners()).onHeaderChanged(tournamentPlayer, player, payout);
		}
	}

	protected boolean isSeatMatch(FinishedPlayerTuple finisher, Table seat)
	{
		return seat != null && seat.isOpened() && getGameContext().getClientUserInfo().getPlayerId() == finisher.getPlayerId().intValue();
	}

	protected void setPrizePool(final Tournament2 tab)
	{
		// Without a start time the range collapses to a zero-length interval at timestamp 0.
		Interval chips;
		if (tab.getActualStart() != null)
		{
			// With a start time, the range runs from the actual start to the clock's current time.
			Timestamp now = clock3.now();
			chips = new Interval(tab.getActualStart(), now);
		}
		else
		{
			chips = new Interval(new Timestamp(0), new Timestamp(0));
		}
		tab.setChipRange(chips);

	}

	private BuyInOptions buildPayout(final Prize prize, final Tournament2 tab)
	{
		CreditsFactory localizer = tab.getSettingsPolicy();
		// The prize is converted through ModelConverter with the tournament's settings policy.
		return payoutCalculator.convertLine(prize, localizer);

	}

}
