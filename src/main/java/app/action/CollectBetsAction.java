package app.action;

import app.card.CardList;
import app.client2.GameModel;
import app.client2.Table;
import app.convert.CardListConverter;
import app.records.SeatIndex;
import lingo.MessageProvider;
import messages.DealCardsBroadcast;
import poker.protocol.PlayerCards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interprets a game request protocol message, copies dealt cards from the server to their specified 
 * seats and forwards the deal to the change listeners of the table. 
 */
public class CollectBetsAction extends GameAction
{
    private DealCardsBroadcast request;
	
    /**
     * @param message Encapsulates the dealt cards per seat
     * @param state Defines card pointers and locations in internal representation
     * @param factory Provides text translation
     */
    public CollectBetsAction(DealCardsBroadcast message, GameModel state, MessageProvider factory)
    {
        super(state, factory);
        this.request = message;
    }

    @Override
    public void execute()
    {
    	Table state = this.getGameContext().getTableState(this.request.getSessionId());
    	
    	// collect the dealt cards per seat
    	List<PlayerCards> lines = this.request.getPlayerCards();
    	// length and seatCards end up holding the last entry's values, and only those reach
    	// notifyCardsDealt.
    	Map<SeatIndex,CardList> cards = new HashMap<SeatIndex,CardList>();
    	int length = 0, seatCards = 0;
    	for (PlayerCards data: lines)
    	{
    		length = data.getCards().size();
    		SeatIndex tindex = SeatIndex.ofIndex(data.getParticipantIndex().getValue().byteValue());
    		HandActionSync sync = new HandActionSync(this.getMessageProvider());
    		
    		// For other seats the cards are applied here: appended while betting is open, replaced
    		// otherwise, without per-seat logging.
    		if (!this.isCurrentSeat(state, tindex))
    		{
    			// The card count is read before the new cards are applied.
    			seatCards = state.getSeatCards(tindex).size();
    			sync.applySeatCards(state, tindex, data.getCards(), 
    			    state.getGame().getGameState().isStud(), false);
    			
    			cards.put(tindex, new CardListConverter().convertCards(data.getCards()));
    		}
    		else
    		{
    			// The own seat's cards are not applied here; the last N cards it already holds are
    			// reported. Example: holding 5 with 2 dealt gives 2 reported and seatCards 3.
    			CardList seat = state.getSeatCards(tindex);
    			CardList community = seat.takeLast(data.getCards().size());
    			seatCards = seat.size() - community.size();
    			cards.put(tindex, community);
    		}
    	}
    	
    	// One notification covers every seat in the deal.
    	state.getChangeListeners().onRangeUpdated(cards, length, seatCards);
    }
    
    private boolean isCurrentSeat(Table state, SeatIndex tindex)
    {
        return tindex.equals(state.getDeckState().getSeatIndex());
    }
}
