/*
 * Lays out one seat's card views for a new card list, then builds a flip animation for every card
 * slot and hands each one to the table drawer to play. It keeps the timelines from the latest
 * rebuild so that clearSeats can hide the views and jump each of those timelines to its end.
 */
package app.table3;

import app.animation.AnimationTimeline;
import app.card.Card;
import app.card.CardList;
import app.layout3.ViewSeatIndex;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import table.chips.ChipLayoutCalculator;

public class SeatPanelUpdater {

    private final PocketCardsView seats;

    private final ChipLayoutCalculator cardRenderer;

    private final TableDrawer seatPainter;

    private CardAnimations seatFactory;

    private List seatViews = new ArrayList();

    public SeatPanelUpdater(
            ChipLayoutCalculator cardRenderer,
            PocketCardsView seats,
            TableDrawer seatPainter,
            CardAnimations seatFactory) {
        this.seats = seats;
        this.cardRenderer = cardRenderer;
        this.seatPainter = seatPainter;
        this.seatFactory = seatFactory;
    }

    public void refresh() {
        clearSeats();
    }

    /**
     * Visibility and placement run first, so the flip animations are built for views that already
     * hold their new card, position and scale.
     */
    public void updateSeats(ViewSeatIndex seatIndex, CardList cards) {
        assert cards.size() <= seats.getCardCount();
        updateSeatVisibility(seatIndex, cards);
        rebuildSeatViews(seatIndex);
    }

    private void rebuildSeatViews(ViewSeatIndex seatIndex) {
        seatViews.clear();
        // Every slot gets a timeline, hidden slots included. With four slots and two cards, four
        // flip animations are built and played.
        for(int i = 0 ; i < seats.getCardCount() ; i++) {
            AnimationTimeline seat =
                    seatFactory.buildFlipAnimation(
                            seats.getCard(i),
                            cardRenderer,
                            seatIndex.getIndex(),
                            i
                    );
            seatViews.add(seat);
            seatPainter.add(seat);
        }
    }

    private void updateSeatVisibility(ViewSeatIndex seatIndex, CardList cards) {
        for(int i = 0 ; i < seats.getCardCount() ; i++) {
            // Slots past the end of the list are hidden but not emptied, so they keep whatever
            // card they held before.
            if(i < cards.size()) {
                CardView view = seats.getCard(i);
                view.setCard(cards.get(i));
                view.setVisible(true);
                updateSeatView(seatIndex, i, view);
                updateSeatCards(view);
            } else {
                seats.getCard(i).setVisible(false);
            }
        }
    }

    private void updateSeatView(ViewSeatIndex seatIndex, int index, CardView view) {
        Card card = view.getCard();
        Point newPosition =
                cardRenderer.positionFor(card, seatIndex.getIndex(), index);
        view.moveTo(newPosition);
    }

    private void updateSeatCards(CardView view) {
        Card card = view.getCard();
        double scale = cardRenderer.scaleFor(card);
        view.setScale(scale);
    }

    /**
     * Only timelines from the last rebuild are finished. The list is not cleared here, so a repeat
     * call skips the same timelines again.
     */
    public void clearSeats() {
        seats.hide();
        for(Object seatView : seatViews) {
            AnimationTimeline seat = (AnimationTimeline) seatView;
            seat.skipToEnd();
        }
    }

}
