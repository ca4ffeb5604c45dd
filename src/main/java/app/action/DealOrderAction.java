package app.action;

import app.activity.ActivityType;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import messages.AllInProbabilityBroadcast;
import poker.protocol.AllInProbabilityInfo;

import java.util.List;

/**
 * Interprets an 'all-in' protocol message arriving from the server and reacts to the incoming data.
 *
 */
public class DealOrderAction extends GameAction
{
	private AllInProbabilityBroadcast request;
	
	/**
	 * @param info Encapsulates the protocol-specific data from the server
	 */
	public DealOrderAction(AllInProbabilityBroadcast info, GameModel match)
	{
		super(match);
		this.request = info;
	}
	
	/**
	 * Interprets a game protocol message and reacts to the incoming data.
	 */
	@Override
	public void execute()
    {
		// Without any pots, no player values are changed.
		Table state = this.getGameContext().getTableState(this.request.getSessionId());

		// nothing to do if no pots are available 
	    if (state.getPotList().size() == 0)
	        return;
	    	
		// Tie and win values are stored for every entry first, because countPaidSeats reads the
		// tie values of all seated players.
		for (AllInProbabilityInfo entry: (List<AllInProbabilityInfo>) this.request.getAllInProbabilityInfo())
		{
			SeatIndex pindex = SeatIndex.ofIndex(entry.getParticipantIndex().getValue().byteValue());
			Player player = state.getSeat(pindex).getPlayer();
			
			player.setTiePercent(entry.getTie().intValue());
			player.setWinPercent(entry.getWin().intValue());
		}
			
		// Counts every seated player with a positive tie value, not just those in this message.
		int nseats = this.countPaidSeats(state);
		for (AllInProbabilityInfo info: (List<AllInProbabilityInfo>) this.request.getAllInProbabilityInfo())
		{
    		Player player = state.getSeat(SeatIndex.ofIndex(info.getParticipantIndex().getValue().byteValue())).getPlayer();
    		player.setSharePercent(this.computeShareAmount(player, nseats));
    		player.setActivity(ActivityType.ALL_IN_ACTIVITY);
		}
    }
	
	/**
	 * @param player The player whose win and tie values are combined
	 * @param paidSeats The number of players with a positive tie value
	 * @return The win value plus the tie value shared among the paid seats, or -1 if the win value is undefined
	 */
	int computeShareAmount(Player player, int paidSeats)
	{
		int nwins = player.getWinPercent();
		// -1 marks an undefined win value and is passed through unchanged.
		if (nwins == -1)
		    return -1;
		if (paidSeats <= 0)
		    return nwins;
		
		int nshares = player.getTiePercent();
		// An undefined tie value counts as zero.
		if (nshares == -1)
		    nshares = 0;
		// The tie is split evenly and truncated. Example: tie 30 across 2 paid seats gives 15, so
		// win 40 returns 55; tie 1 across 2 seats gives 0.
		int share = (int) (1.0 / paidSeats * nshares);
		return nwins + share;
	}
	
	/**
	 * @param state Maintains the seats of the table
	 * @return The number of seated players with a positive tie value
	 */
	int countPaidSeats(Table state)
	{
		int paid = 0;
		List<SeatIndex> seats = state.getSeatedIndices();
		for (SeatIndex index: seats)
		{
			Player player = state.getSeat(index).getPlayer();
			if (player.getTiePercent() > 0)
			    paid++;
		}
		
		return paid;
	}
}
