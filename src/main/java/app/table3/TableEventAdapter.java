/*
 * Turns table game events into view and controller calls and leaves every other event to the
 * NoOpListener base. Player events convert the model seat number to a view seat index through
 * toViewSeatIndex before they reach view3.
 */
package app.table3;

import app.betting.BettingAction;
import app.card.Card;
import app.card.CardList;
import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.listener.NoOpListener;
import app.records.SeatIndex;
import java.util.HashMap;
import java.util.Map;

class TableEventAdapter extends NoOpListener {

    final TableController presenter;

    TableEventAdapter(TableController presenter) {
        this.presenter = presenter;
    }

    /**
     * Unhides the view first, then refreshes the seat cards, then refreshes which actions are
     * enabled.
     */
    @Override
    public void onOpen(){
        presenter.view3.onHiddenChanged(false);
        presenter.updateSeatCards();
        presenter.updateActionsEnabled();
    }

    @Override
    public void onMapChanged(Map cardsBySeat){
        // Passes the fixed values 1 and 0 where onRangeUpdated passes its size and startingPot.
        presenter.setSeatCards(cardsBySeat, 1, 0);
    }

    @Override
    public void onAction(SeatIndex seat){
        // The seat argument is ignored, and every action resets the whole view.
        presenter.view3.onReset();
    }

    @Override
    public void onRangeUpdated(Map cards, int size, int startingPot) {
        presenter.setSeatCards(cards, size, startingPot);
    }

    @Override
    public void onPlayerMucked(Player player){
        ViewSeatIndex viewIndex =  presenter.toViewSeatIndex(
                player.getSeat().getSeatNumber());

        presenter.view3.onPocketCardsMucked(viewIndex);
    }

    /**
     * Sends the whole new list to the view, unlike onItemRangeChanged, which sends only a map of
     * the matching slots.
     */
    @Override
    public void onPocketCardsChanged(Player player, CardList cards){
        ViewSeatIndex viewIndex =  presenter.toViewSeatIndex(
                player.getSeat().getSeatNumber());

        presenter.view3.onPocketCardsChanged(viewIndex, cards);
    }

    @Override
    public void onPlayerAction(Player player, BettingAction action){
        // Only FOLD is handled: it re-arranges the folding seat's pile through onPocketCardsMucked. All
        // other actions are ignored.
        if(BettingAction.FOLD.equals(action)) {
            ViewSeatIndex viewIndex =  presenter.toViewSeatIndex(
                    player.getSeat().getSeatNumber());

            presenter.view3.onPocketCardsMucked(viewIndex);
        }
    }

    @Override
    public void onItemRangeChanged(Player player, CardList cards, CardList mask){
        // Keeps only the cards that are also in mask, keyed by their position in cards.
        Map additions = matchingCards(cards, mask);
        presenter.view3.onHandUpdated(presenter.toViewSeatIndex(
                player.getSeat().getSeatNumber()), additions);
    }

    @Override
    public void onItemIndexed(Player player, int size){
        // Builds one hidden card for each index from 0 to size - 1. A size of 0 sends an empty
        // map.
        Map holeCards = new HashMap();
        for(int i = 0 ; i < size ; i++) {
            holeCards.put(i, Card.hidden());
        }
        presenter.view3.onHandUpdated(
                presenter.toViewSeatIndex(
                        player.getSeat().getSeatNumber()), holeCards);
    }

    /**
     * For example, hand [A, B, C] with only C in allCards yields {2: C}. Entries keep their hand
     * index, so the keys can have gaps.
     */
    private Map matchingCards(CardList hand, CardList allCards) {
        Map cards = new HashMap();
        for(int i = 0 ; i < hand.size() ; i++) {
            if(allCards.contains(hand.get(i))) {
                cards.put(i, hand.get(i));
            }
        }
        return cards;
    }
}
