/*
 * Connects a TableView window and a TableController state to the game session. Controller and view
 * callbacks arrive here and become calls on the view, with the seat index unwrapped to an int. A
 * clicked card goes out through tableActions as a swap toggle for this table. The constructor
 * registers this object as the view's listener and as an image-cache listener, and dispose undoes
 * both after unregistering the controller's listeners.
 */
package app.table3;

import app.base.BaseComponent;
import app.base.Observer;
import app.card.Card;
import app.card.CardList;
import app.card.Hand;
import app.game2.TableContext;
import app.layout3.ViewSeatIndex;
import app.records.SeatIndex;
import app.tabs.buttons.ValueListener;
import game.rules.TableEventListener;
import java.util.Map;

public class TablePresenter extends BaseComponent implements Observer, TableViewListener,
        TableResettable, ValueListener {

    private TableEventListener tableActions;

    private TableContext gameSession;

    private DeckTypeCardImages imageCache;

    public TablePresenter(TableView view, TableEventListener tableActions,
                          TableContext gameSession, DeckTypeCardImages imageCache) {
        super(false, LAYER_SPLIT, gameSession.getResources());
        this.tableActions = tableActions;
        this.gameSession = gameSession;
        this.imageCache = imageCache;
        view.setListener(this);
        imageCache.addListener(this);
        setWindow(view);
        setState(new TableController(this, gameSession));
    }

    @Override
    public void resetState() {
        super.resetState();
        ((TableView) getWindow()).setVisible(true);
    }

    /**
     * The flag goes to setFaceUp unchanged, so hidden true calls setFaceUp(true).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ((TableView) getWindow()).setFaceUp(hidden);
    }

    public void onCommunityCards(Hand hand) {
        Card[] cards = hand.getCards();
        ((TableView) getWindow()).showCommunityCards(cards);
    }

    /**
     * The other cards are shaded before the given cards are raised.
     */
    public void onBoardUpdate(CardList cards) {
        Card[] cardArray = cards.toArray();
        ((TableView) getWindow()).shadeBoardCardsExcept(cardArray);
        ((TableView) getWindow()).raiseBoardCards(cardArray);
    }

    public void onPocketCardsChanged(ViewSeatIndex seatIndex, CardList cards) {
        ((TableView) getWindow()).updatePile(seatIndex.getIndex(), cards);
    }

    /**
     * Places cards round-robin, one row at a time, starting at the seat after the active one and
     * wrapping by SeatIndex.count(). With six seats and active seat 4, the order is 5, 0, 1, 2, 3,
     * 4. column counts only seats that have a list and keeps running across rows, so three seated
     * players over two rows use columns 0 to 5. rowOffset shifts every row.
     */
    public void onSeatCardsUpdated(int cardCount, int rowOffset, ViewSeatIndex seatIndex, Map seatCards) {
        int activeSeatIndex = seatIndex.getIndex();
        int column = 0;
        int nextSeat = activeSeatIndex + 1;
        for(int row = 0 ; row < cardCount ; row++) {
            for(int offset = 0 ; offset < SeatIndex.count() ; offset++) {
                final int seat = (nextSeat + offset) % SeatIndex.count();
                CardList cards = (CardList) seatCards.get(seat);
                if(cards != null) {
                    // Each present list needs at least cardCount entries, or get(row) fails.
                    Card card = cards.get(row);
                    ((TableView) getWindow()).placeCard(
                            seat,
                            rowOffset + row,
                            column,
                            card
                    );
                    column++;
                }
            }
        }

    }

    public void onPocketCardsMucked(ViewSeatIndex seatIndex) {
        ((TableView) getWindow()).arrangePile(seatIndex.getIndex());
    }

    public void onPocketCardsCleared(ViewSeatIndex seatIndex) {
        ((TableView) getWindow()).resetPile(seatIndex.getIndex());
    }

    public void onHandUpdated(ViewSeatIndex seatIndex, Map handCards) {
        ((TableView) getWindow()).updatePileStates(seatIndex.getIndex(), handCards);
    }

    /**
     * The flag is passed unchanged to the view's refresh.
     */
    public void repositionCards(boolean immediately) {
        ((TableView) getWindow()).refresh(immediately);
    }

    public void raiseWinningPocketCards(CardList winningHand) {
        ((TableView) getWindow()).raisePileCards(winningHand.toArray());
    }

    public void shadeNonWinningPocketCards(CardList winningHand) {
        ((TableView) getWindow()).shadePileCardsExcept(winningHand.toArray());
    }

    public void onSwapOptionChanged(ViewSeatIndex seatIndex, boolean swapOption) {
        ((TableView) getWindow()).setPileSelectable(seatIndex.getIndex(), swapOption);
    }

    public void onSwapCardsChanged(ViewSeatIndex seatIndex, CardList playerCards, CardList swapCards) {
        // A player card that is also in swapCards is lifted; one that is not is lowered.
        for(int i = 0 ; i < playerCards.size() ; i++) {
            if(swapCards.contains(playerCards.get(i))) {
                ((TableView) getWindow()).liftCard(seatIndex.getIndex(), i);
            } else {
                ((TableView) getWindow()).lowerCard(seatIndex.getIndex(), i);
            }
        }
    }

    /**
     * Sends the clicked card as a swap toggle, together with this session's table id.
     */
    public void onValueChanged(Card card) {
        tableActions.toggleSwapCard(gameSession.getTableId(), card);
    }

    /**
     * Controller listeners are removed first, then the image-cache and view listeners, and only
     * then is the layout refreshed.
     */
    @Override
    public void dispose() {
        ((TableController)getStateProvider()).unregisterListeners();
        imageCache.removeListener(this);
        ((TableView) getWindow()).setListener(null);
        ((TableView) getWindow()).refreshLayout();
    }

    public void reset() {
        ((TableView) getWindow()).settleCards();
    }

    /**
     * Acts only for the local player's own seat, and reads that seat's cards by the real seat
     * rather than by viewIndex.
     */
    public void addHandler(ViewSeatIndex viewIndex) {
        if(isSeatTurn(viewIndex)) {
            CardList cards = gameSession.getTable().getSeatCards(gameSession.getRealSeat());
            ((TableView) getWindow()).handleCardEvent(viewIndex, cards);
        }
    }

    /**
     * Stops interaction only when viewIndex is the local player's seat; any other seat is ignored.
     */
    public void removeHandler(ViewSeatIndex viewIndex) {
        if(isSeatTurn(viewIndex)) {
            ((TableView) getWindow()).stopInteraction();
        }
    }

    /**
     * Converts the real seat to a view index and compares the two with equals, so ViewSeatIndex
     * equality decides the match.
     */
    private boolean isSeatTurn(ViewSeatIndex viewIndex) {
        return ((TableController)getStateProvider())
                .toViewSeatIndex(gameSession.getRealSeat())
                .equals(viewIndex);
    }

    public void onReset() {
        ((TableView) getWindow()).refreshAll();
    }
}
