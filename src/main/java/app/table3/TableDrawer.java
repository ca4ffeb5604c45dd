/*
 * Turns card placement requests into animations and plays them on one shared AnimationRunner. Seat
 * cards take their positions and scales from the ChipLayoutCalculator. Board cards use a
 * ChipStackPositions built in the constructor from the pot positions, classification points and
 * bet scales. Dealing and per-seat card changes go into named queues through playInQueue, while
 * single moves, slides and placements start directly through play. setScale passes its factor to
 * both layouts.
 */
package app.table3;

import app.animation.Animation;
import app.animation.AnimationGroup;
import app.animation.AnimationRunner;
import app.animation.AnimationTimeline;
import app.animation.Job;
import app.card.Card;
import app.card.CardList;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.view.Locatable;
import java.awt.Point;
import java.util.Map;
import java.util.Set;
import table.chips.ChipFlyAnimation;
import table.chips.ChipLayoutCalculator;
import table.chips.ChipMoveAnimation;
import table.chips.ChipStackAnimation;
import table.chips.ChipStackPositions;

public class TableDrawer {

    private ChipStackPositions layout;

    private ChipLayoutCalculator potLayout;

    private AnimationRunner runner;

    private final CardAnimations cardAnimations;

    public TableDrawer(ChipLayoutCalculator potLayout, Locatable potPositions,
                       ClassificationScale[] betScales, ClassificationPosition[] positions, double scale,
                       CardAnimations cardAnimations, AnimationRunner runner) {
        this.potLayout = potLayout;
        this.runner = runner;
        // The pot positions, classification points, scales and base scale are used only to build
        // this board layout; none of them is stored separately.
        this.layout = new ChipStackPositions(potPositions, positions, betScales, scale);
        this.cardAnimations = cardAnimations;
    }

    /**
     * The hand may hold no more cards than the panel has views, and card i drops into view i. An
     * empty hand still queues an empty group.
     */
    public void drawPocketCards(PocketCardsView panel, CardList hand, int seatIndex) {
        AnimationGroup dealing = new AnimationGroup();

        for(int i = 0 ; i < hand.size() ; i++) {
            Card card = hand.get(i);
            CardView view = panel.getCard(i);
            dealing.add(
                    cardAnimations.buildDropAnimation(
                            potLayout,
                            view,
                            card,
                            seatIndex,
                            i
                    )
            );
        }

        runner.playInQueue(seatLabel(seatIndex), dealing);
    }

    /**
     * Jobs are named by seat index, so drawPocketCards and drawCardChanges for the same seat share
     * one queue key.
     */
    private Job seatLabel(int viewIndex) {
        return new Job("seat" + viewIndex);
    }

    public void drawCard(CardView view, Card card,
                         int seatIndex, int cardIndex, int offset) {
        AnimationTimeline cardDrop = cardAnimations.buildDragAnimation(
                potLayout,
                view,
                card,
                seatIndex,
                cardIndex
        );

        // Staggers the cards by offset: offset 0 starts after a delay of 1, and offset 2 after a
        // delay of 101, in whatever units buildDelayedSequence takes.
        Animation dragAnimation = cardAnimations.buildDelayedSequence(offset * 50 + 1, cardDrop);

        runner.play(dragAnimation);
    }

    public void drawCommunityCards(Card[] cards, PocketCardsView panel) {
        // Only cards from the returned index onward get a deal animation, and each receives both
        // its absolute index and its distance from that index. With five cards and an index of 3,
        // cards 3 and 4 are dealt with distances 0 and 1.
        int enableIndex = layout.updateSeats(cards, panel);

        AnimationGroup dealing = new AnimationGroup();

        for (int i = enableIndex; i < cards.length; i++) {
            CardView panelCard = panel.getCard(i);
            dealing.add(
                    cardAnimations.buildDealAnimation(
                            panelCard,
                            i,
                            i - enableIndex,
                            layout,
                            potLayout));
        }

        runner.playInQueue(Job.HOLE_CARDS, dealing);
    }

    public void drawCardChanges(int seatIndex, PocketCardsView panel, Map cardsBySlot) {
        AnimationGroup betGroup = new AnimationGroup();

        int position = 0;
        // Delays follow the map's key iteration order, not the slot numbers: the first key visited
        // gets 1, the second 51 and the third 101. Keys must be Integer slot indexes into the
        // panel.
        for (Integer value : (Set<Integer>) cardsBySlot.keySet()) {
            betGroup.add(createCardMover(
                    panel.getCard(value),
                    (Card) cardsBySlot.get(value),
                    seatIndex, value, position * 50 + 1));
            position++;
        }

        runner.playInQueue(seatLabel(seatIndex), betGroup);
    }

    /**
     * The delay is passed through unchanged; drawCardChanges computes it as position * 50 + 1.
     */
    private Animation createCardMover(CardView panelCard, Card card, int seatIndex, int cursorPosition, long delay) {
        Animation delaySequence =
                cardAnimations.buildPileReturnAnimation(
                        potLayout,
                        panelCard,
                        card,
                        seatIndex,
                        cursorPosition
                );

        return cardAnimations.buildDelayedSequence(delay, delaySequence);
    }

    public void moveCard(CardView panelCard, int seatIndex,
                         int cardIndex, int offset) {
        AnimationTimeline cardReturn =
                cardAnimations.buildReturnAnimation(
                        potLayout,
                        panelCard,
                        seatIndex,
                        cardIndex
                );

        Animation returnAnimation =
                cardAnimations.buildDelayedSequence(offset * 50 + 1, cardReturn);

        runner.play(returnAnimation);
    }

    /**
     * The end point is the start moved along y by offsetFor(cardIndex). In AWT coordinates y grows
     * downward, so a positive offset moves the card down.
     */
    public void animateCardUp(CardView panelCard, int seatIndex, int cardIndex) {
        Point start = potLayout.positionFor(panelCard.getCard(), seatIndex, cardIndex);
        int offset = potLayout.offsetFor(cardIndex);
        Point end = new Point(start.x, start.y + offset);
        Animation cardMove = cardAnimations.buildSlideAnimation(panelCard, start, end);
        runner.play(cardMove);
    }

    public void raiseBoardCard(CardView panelCard, int cardIndex) {
        Point start = layout.getChipPosition(cardIndex);
        // This lifts the card ten pixels on screen, because a smaller y is higher in AWT
        // coordinates.
        Point end = new Point(start.x, start.y - 10);
        Animation cardMove = cardAnimations.buildSlideAnimation(panelCard, start, end);
        runner.play(cardMove);
    }

    /**
     * The shade animation plays at once, outside any seat or board queue.
     */
    public void shadeCard(CardView panelCard) {
        Animation sink = cardAnimations.buildShadeAnimation(panelCard);
        runner.play(sink);
    }

    /**
     * Plays a ChipFlyAnimation built from the seat layout at once, without queueing it.
     */
    public void animateCardSlide(CardView panelCard, int seatIndex, int cardIndex) {
        ChipFlyAnimation cardMover =
                new ChipFlyAnimation(potLayout, panelCard, seatIndex, cardIndex);
        runner.play(cardMover);
    }

    public void animateCardFlip(CardView panelCard, int seatIndex, int cardIndex) {
        ChipMoveAnimation flipAnimation =
                new ChipMoveAnimation(potLayout, panelCard, seatIndex, cardIndex);
        runner.play(flipAnimation);
    }

    public void placeCard(CardView cardView, int seatIndex,
                                  int cardIndex, boolean immediately) {
        Card model = cardView.getCard();
        Point chipPosition = potLayout.positionFor(model, seatIndex, cardIndex);
        double scale = potLayout.scaleFor(model);
        Animation flipper =
                new ChipStackAnimation(cardView, chipPosition, (float) scale);
        // immediately applies the placement at once; otherwise it is queued on the runner like
        // other animations.
        if(immediately) flipper.skipToEnd();
        else runner.play(flipper);
    }

    /**
     * Works like placeCard, but position and scale come from the board layout by index alone,
     * without reading the view's card.
     */
    public void placeBoardCard(CardView cardView, int cardIndex, boolean immediately) {
        Point chipPosition = layout.getChipPosition(cardIndex);
        double scale = layout.getStackScale(cardIndex);
        Animation flipper = new ChipStackAnimation(cardView, chipPosition, (float) scale);
        if(immediately) flipper.skipToEnd();
        else runner.play(flipper);
    }

    public void setScale(double factor) {
        potLayout.setScale(factor);
        layout.setScale(factor);
    }

    public Point getSeatLocation(int activeSeatIndex) {
        return potLayout.positionAt(activeSeatIndex);
    }

    /**
     * Stopping the runner is all that refresh does; no layout is recomputed.
     */
    public void refresh() {
        runner.stop();
    }

    public void setVisibleState(boolean enabled) {
        // The flag goes unchanged to setPaused, so passing true pauses the runner.
        runner.setPaused(enabled);
    }

    /**
     * Plays the timeline at once, outside any queue. SeatPanelUpdater hands its flip animations
     * here.
     */
    public void add(AnimationTimeline animationTimeline) {
        runner.play(animationTimeline);
    }

}
