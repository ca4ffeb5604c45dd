package app.action;

import app.card.Card;
import app.card.CardList;
import app.card.HandDescription;
import app.card.HandRanking;
import app.card.Rank;
import app.card.Suit;
import app.client2.Player;
import app.client2.Table;
import app.convert.CardConverter;
import app.convert.CardListConverter;
import app.records.SeatIndex;
import lingo.MessageProvider;
import poker.protocol.Hand;
import poker.protocol.HandEval;

import java.util.ArrayList;
import java.util.List;

/**
 * Populates the hand state of the player at the specified seat.
 */
public class HandActionSync 
{
	/**
	 * One converter serves every low card conversion; the context is handed to every description
	 * this instance builds.
	 */
	private CardConverter converter = new CardConverter();
	private MessageProvider context;
	
	/**
	 * @param context Passed on to the built hand descriptions
	 */   
	public HandActionSync(MessageProvider context)
	{
		this.context = context;
	}
	
	/**
	 * Converts the high evaluation of the given hand to a descriptor.
	 * 
	 * @param hand Network transfer object representing a hand evaluation
	 * @return A descriptor that can be assigned as the player's high evaluation
	 */
	private HandDescription buildCurrentGameState(Hand hand)
	{
		// sync hand evaluation
		HandEval handEval = hand.getHighEval();
		// A missing high evaluation yields the shared NULL_DESCRIPTION instead of null, so the
		// player's high evaluation is always replaced on sync.
		if (handEval == null)
			return HandDescription.NULL_DESCRIPTION;
		
		// Protocol values map onto client enums by order for ranking and ranks, and by index for
		// the suit.
		HandRanking handRank = HandRanking.fromOrder(handEval.getEvaluationToken().getValue());
		Rank rank1 = Rank.fromOrder(handEval.getRank1().getValue());
		Rank rank2 = Rank.fromOrder(handEval.getRank2().getValue());
		Suit suit = Suit.fromIndex(handEval.getSuit().getValue());
		
		// The high description carries no held cards; only the low description lists them.
		return new HandDescription(handRank,rank1,rank2,suit,null,this.context);
	}
	
	/**
	 * Converts the low evaluation of the given hand to a descriptor.
	 * 
	 * @param hand Network transfer object representing a hand evaluation
	 * @return A descriptor that can be assigned as the player's low evaluation
	 */
	private HandDescription buildNextGameState(Hand hand)
	{
		// sync hand evaluation
		HandEval handEval = hand.getLowEval();
		// A missing low evaluation yields NULL_DESCRIPTION and skips the low card loop entirely.
		if (handEval == null)
			return HandDescription.NULL_DESCRIPTION;
		
		HandRanking handRank = HandRanking.fromOrder(handEval.getEvaluationToken().getValue());
		Rank rank1 = Rank.fromOrder(handEval.getRank1().getValue());
		Rank rank2 = Rank.fromOrder(handEval.getRank2().getValue());
		Suit suit = Suit.fromIndex(handEval.getSuit().getValue());
		List<Card> heldCards = new ArrayList<Card>();
		// Precondition: when a low evaluation is present, the low card list must not be null,
		// since it is iterated without the empty-list fallback that syncHandState applies.
		for (poker.protocol.Card holeCard : (List<poker.protocol.Card>) hand.getLowCards())
			heldCards.add(this.converter.convertCard(holeCard));
		
		return new HandDescription(handRank,rank1,rank2,suit,heldCards,this.context);
	}
	
	/**
	 * Clears the hand of the specified player. 
	 * 
	 * @param table Contains all table seats, matches them to game client players 
	 * @param pindex The seat to clear the hand of
	 */
	public void resetSeatState(Table table, SeatIndex pindex)
	{
		// Empties the hand of whichever player occupies the seat.
		table.getSeat(pindex).getPlayer().clearHand();
	}
	
	/**
	 * Syncs the high and low cards and the hand evaluations of the specified seat.
	 * 
	 * @param table Contains all table seats, matches them to game client players
	 * @param pindex The seat whose hand to sync
	 * @param data The protocol representation of the cards and the hand valuation at the
	 *        specified seat
	 */
	public void syncHandState(Table table, SeatIndex pindex, Hand data)
	{
		CardListConverter lister = new CardListConverter();
		Player player = table.getSeat(pindex).getPlayer();
		
		// Null card lists become empty lists, so the player's high and low cards are always overwritten
		// rather than left from an earlier hand.
		List high = data.getHighCards();
		if (high == null)
			high = new ArrayList<>();
		player.setHighCards(lister.convertCards(high));
		
		List low = data.getLowCards();
		if (low == null)
			low = new ArrayList<>();
		player.setLowCards(lister.convertCards(low));
		
		// Both evaluations are rebuilt and assigned on every sync; absent ones become
		// NULL_DESCRIPTION.
		HandDescription highState = this.buildCurrentGameState(data);
		HandDescription lowState = this.buildNextGameState(data);
		player.setHandEvalHigh(highState);
		player.setHandEvalLow(lowState);
	}
	
	/**
	 * Syncs cards and evaluations like syncHandState, then replaces the pocket cards and
	 * optionally reports the hand to the change listeners.
	 */
	public void syncHandStateWithLog(Table table, SeatIndex pindex, Hand data, boolean logHand)
	{
		CardListConverter lister = new CardListConverter();
		Player player = table.getSeat(pindex).getPlayer();
		this.syncHandState(table, pindex, data);
		
		List pocket = data.getPocketCards();
		if (pocket == null)
			pocket = new ArrayList<>();
		CardList cards = lister.convertCards(pocket);
		
		// This comparison must run before setActivity replaces the cards, or it would always find
		// them equal. Mucked hands never raise a change notification.
		if (!data.getIsMucked() && !cards.equals(player.getCards()))
		{
			table.getChangeListeners().onPocketCardsChanged(player,cards);
		}
		
		player.setCards(cards);
		// Logging needs at least one visible card; the notification reads back the values that
		// were just stored.
		if (logHand && !cards.allHidden())
		{
			table.getChangeListeners().onFullUpdate(
				player.getNickname(),
				player.getCards(),
				table.getCommunityCards(),
				player.getHighCards(),
				player.getLowCards(),
				player.getHandEvalHigh(),
				player.getHandEvalLow());
		}
	}

	
	/**
	 * Updates the cards of the given seat from the protocol representation of the received cards. 
	 * 
	 * @param table Contains all table seats, matches them to game client players
	 * @param pindex The seat whose hand to sync
	 * @param pocket The cards received in the network message
	 * @param isCommunityCards True if the cards are appended to the seat's existing cards, false if they replace them
	 * @param logHand True if the change listeners should be notified of the dealt cards
	 */
	public void applySeatCards(Table table, SeatIndex pindex, List pocket, 
	        boolean isCommunityCards, boolean logHand)
	{
		Player player = table.getSeat(pindex).getPlayer();
		CardListConverter lister = new CardListConverter();
		if (pocket == null)
			pocket = new ArrayList<>();
		CardList data = lister.convertCards(pocket);
		
		if (isCommunityCards)
		{
			// Append mode adds to the list returned by getCards and then stores that same list
			// again.
			CardList addresses = player.getCards();
			for (Card card: data.toArray())
				addresses.add(card);
			
			player.setCards(addresses);
		}
		else
		    player.setCards(data);
		
		// card count after appending, -1 when the cards were replaced
		int nseats = -1;
		// Example: 2 held cards plus 1 dealt gives 3; in replace mode the count stays -1.
		if (isCommunityCards)
			nseats = player.getCards().size();
		
		// Nothing is reported when logging is off or every dealt card is hidden.
		if (logHand && !data.allHidden())
		{
			table.getChangeListeners().onStateChanged(data, isCommunityCards, nseats);
		}
	}

	/**
	 * Syncs the hand and its evaluation, then sets the pocket cards of the seat.
	 * 
	 * @param table Contains all table seats, matches them to game client players
	 * @param pindex The seat whose hand to sync
	 * @param data The protocol representation of the cards and the hand valuation at the
	 *        specified seat
	 */
	public void syncActions(Table table, SeatIndex pindex, Hand data)
	{
		// Same steps as syncHandStateWithLog but without any change listener notifications.
		CardListConverter lister = new CardListConverter();
		Player player = table.getSeat(pindex).getPlayer();
		this.syncHandState(table, pindex, data);
		
		List pocket = data.getPocketCards();
		if (pocket == null)
			pocket = new ArrayList<>();
		CardList cards = lister.convertCards(pocket);
		player.setCards(cards);
	}
}
