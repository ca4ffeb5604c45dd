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

/**
 * Builds card and chip animations and hands them to one AnimationRunner.
 */
public class TableDrawer {

    private ChipStackPositions layout;

    private ChipLayoutCalculator painterFactory;

    private AnimationRunner painter;

    private final CardAnimations elementFactory;

    public TableDrawer(ChipLayoutCalculator dropFactory, Locatable delayFactory,
                       ClassificationScale[] betScales, ClassificationPosition[] positions, double animationFactory,
                       CardAnimations cardFactory, AnimationRunner painter) {
        this.painterFactory = dropFactory;
        this.painter = painter;
        this.layout = new ChipStackPositions(delayFactory, positions, betScales, animationFactory);
        this.elementFactory = cardFactory;
    }

    /**
     * hand must not be larger than the panel's card count. All drops share one group, queued under
     * the seat's job.
     */
    public void drawSeats(PocketCardsView panel, CardList hand, int seatIndex) {
        AnimationGroup dealing = new AnimationGroup();

        for(int i = 0 ; i < hand.size() ; i++) {
            Card card = hand.get(i);
            CardView view = panel.getCard(i);
            dealing.add(
                    elementFactory.buildDropAnimation(
                            painterFactory,
                            view,
                            card,
                            seatIndex,
                            i
                    )
            );
        }

        painter.playInQueue(seatLabel(seatIndex), dealing);
    }

    /**
     * Jobs are named by seat index, so drawSeats and drawBets for the same seat share one queue
     * key.
     */
    private Job seatLabel(int viewIndex) {
        return new Job("seat" + viewIndex);
    }

    public void drawCard(CardView view, Card card,
                         int seatIndex, int cardIndex, int offset) {
        AnimationTimeline cardDrop = elementFactory.buildDragAnimation(
                painterFactory,
                view,
                card,
                seatIndex,
                cardIndex
        );

        // Stagger is offset * 50 + 1, so offset 0 gives 1 and offset 3 gives 151; the +1 keeps the
        // delay above zero.
        Animation dragAnimation = elementFactory.buildDelayedSequence(offset * 50 + 1, cardDrop);

        painter.play(dragAnimation);
    }

    public void drawHoleCards(Card[] cards, PocketCardsView panel) {
        // Cards before enableIndex are not dealt. Each later card gets its position in the deal,
        // starting at 0.
        int enableIndex = layout.updateSeats(cards, panel);

        AnimationGroup dealing = new AnimationGroup();

        for (int i = enableIndex; i < cards.length; i++) {
            CardView panelCard = panel.getCard(i);
            dealing.add(
                    elementFactory.buildDealAnimation(
                            panelCard,
                            i,
                            i - enableIndex,
                            layout,
                            painterFactory));
        }

        painter.playInQueue(Job.HOLE_CARDS, dealing);
    }

    public void drawBets(int seatIndex, PocketCardsView panel, Map betButtonValues) {
        AnimationGroup betGroup = new AnimationGroup();

        int position = 0;
        // The stagger follows the key set's iteration order, not the key values. Keys must be
        // valid card slots of panel.
        for (Integer value : (Set<Integer>) betButtonValues.keySet()) {
            betGroup.add(createCardMover(
                    panel.getCard(value),
                    (Card) betButtonValues.get(value),
                    seatIndex, value, position * 50 + 1));
            position++;
        }

        painter.playInQueue(seatLabel(seatIndex), betGroup);
    }

    private Animation createCardMover(CardView panelCard, Card card, int seatIndex, int cursorPosition, long delay) {
        Animation delaySequence =
                elementFactory.buildPileReturnAnimation(
                        painterFactory,
                        panelCard,
                        card,
                        seatIndex,
                        cursorPosition
                );

        return elementFactory.buildDelayedSequence(delay, delaySequence);
    }

    public void moveCard(CardView panelCard, int seatIndex,
                         int cardIndex, int offset) {
        AnimationTimeline cardReturn =
                elementFactory.buildReturnAnimation(
                        painterFactory,
                        panelCard,
                        seatIndex,
                        cardIndex
                );

        Animation returnAnimation =
                elementFactory.buildDelayedSequence(offset * 50 + 1, cardReturn);

        painter.play(returnAnimation);
    }

    public void animateCardUp(CardView panelCard, int seatIndex, int cardIndex) {
        Point start = painterFactory.positionFor(panelCard.getCard(), seatIndex, cardIndex);
        int offset = painterFactory.offsetFor(cardIndex);
        // Slides from the card's slot by the calculator's per-index offset along y.
        Point end = new Point(start.x, start.y + offset);
        Animation cardMove = elementFactory.buildSlideAnimation(panelCard, start, end);
        painter.play(cardMove);
    }

    public void animateCardToSeat(CardView panelCard, int seatIndex) {
        Point start = layout.getChipPosition(seatIndex);
        // Moves 10 units up, because y decreases.
        Point end = new Point(start.x, start.y - 10);
        Animation cardMove = elementFactory.buildSlideAnimation(panelCard, start, end);
        painter.play(cardMove);
    }

    public void moveCardHome(CardView panelCard) {
        Animation sink = elementFactory.buildShadeAnimation(panelCard);
        painter.play(sink);
    }

    public void animateCardSlide(CardView panelCard, int seatIndex, int cardIndex) {
        ChipFlyAnimation cardMover =
                new ChipFlyAnimation(painterFactory, panelCard, seatIndex, cardIndex);
        painter.play(cardMover);
    }

    public void animateCardFlip(CardView panelCard, int seatIndex, int cardIndex) {
        ChipMoveAnimation flipAnimation =
                new ChipMoveAnimation(painterFactory, panelCard, seatIndex, cardIndex);
        painter.play(flipAnimation);
    }

    public void placeCard(CardView cardView, int seatIndex,
                                  int cardIndex, boolean trigger) {
        Card model = cardView.getCard();
        Point chipPosition = painterFactory.positionFor(model, seatIndex, cardIndex);
        double scale = painterFactory.scaleFor(model);
        Animation flipper =
                new ChipStackAnimation(cardView, chipPosition, (float) scale);
        // trigger applies the placement at once; otherwise it is queued on the runner like other
        // animations.
        if(trigger) flipper.skipToEnd();
        else painter.play(flipper);
    }

    public void placeCardAtSeat(CardView cardView, int seatIndex, boolean trigger) {
        Point chipPosition = layout.getChipPosition(seatIndex);
        double scale = layout.getStackScale(seatIndex);
        Animation flipper = new ChipStackAnimation(cardView, chipPosition, (float) scale);
        if(trigger) flipper.skipToEnd();
        else painter.play(flipper);
    }

    /**
     * Keeps the calculator and the stack positions on the same scale.
     */
    public void setScale(double factor) {
        painterFactory.setScale(factor);
        layout.setScale(factor);
    }

    public Point getSeatLocation(int activeSeatIndex) {
        return painterFactory.positionAt(activeSeatIndex);
    }

    public void refresh() {
        // Stops everything on the runner, queued seat and hole-card jobs included.
        painter.stop();
    }

    public void setVisibleState(boolean enabled) {
        // true pauses the runner.
        painter.setPaused(enabled);
    }

    public void add(AnimationTimeline animationTimeline) {
        painter.play(animationTimeline);
    }

}
