/*
 * Builds a TableView for either the normal or the plates table arrangement from a TableLayout
 * model. Every placement is a ClassificationPosition of three points, taken in order from the
 * small table, the base layout and the large table. Community-card slots also get a matching
 * ClassificationScale. The two layout methods differ only in where the seat bet points come from
 * and in the flag passed last to TableLayoutConfig; folded-card positions, community positions and
 * view creation are shared.
 */
package app.table3;

import app.animation.AnimationRunner;
import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.graphics.OffsetUtils;
import app.layout3.ClassificationPosition;
import app.layout3.ClassificationScale;
import app.menu.model.TableLayout;
import app.table2.TableLayoutFactory;
import app.tabs.keys.BaseWidget;
import app.ui.seat.PlayerSeatPane;
import game.rules.GameType;
import java.awt.Point;
import java.util.List;

public class TableLayoutProvider extends TableLayoutFactory {

    private TableLayout tableModel;

    private GameType gameType;

    private DeckTypeCardImages cardCache;

    private ComponentBuilder graphics;

    private CardAnimations seatConfig;

    private ClassificationPosition playerCards;

    private AnimationRunner seatLayout;

    public TableLayoutProvider(TableLayout tableModel, GameType gameType, DeckTypeCardImages cardCache,
                               ComponentBuilder graphics, CardAnimations seatConfig,
                               ClassificationPosition playerCards,
                               AnimationRunner seatLayout) {
        this.tableModel = tableModel;
        this.gameType = gameType;
        this.cardCache = cardCache;
        this.graphics = graphics;
        this.seatConfig = seatConfig;
        this.playerCards = playerCards;
        this.seatLayout = seatLayout;
    }

    @Override
    protected TableView createNormalLayout() {
        // These three arrays are read by index up to finalPoints.length, so the small-table seats
        // and player cards need at least as many entries as the large-table seats.
        Point[] dropPoints = GeometryConverter.toModelPoints(tableModel.smallTable.seats);
        Point[] userCards = GeometryConverter.toModelPoints(tableModel.playerCards);
        Point[] finalPoints = GeometryConverter.toModelPoints(tableModel.largeTable.seats);

        ClassificationPosition[] playerCardPoints = new ClassificationPosition[finalPoints.length];
        for(int i = 0 ; i < finalPoints.length ; i++) {
            playerCardPoints[i] = new ClassificationPosition(dropPoints[i], userCards[i], finalPoints[i]);
        }

        // In this layout, playerInfos supplies the seat panes used for the bet points.
        List playerInfos = tableModel.playerInfos;

        Point[] startBetPoints = getPoints(playerInfos, gameType);

        // Only the first widget's scale is read and then applied to every seat, so each of these
        // lists must be non-empty.
        float startScale = ((BaseWidget) tableModel.smallTable.seats.get(0)).scale;
        float midScale = ((BaseWidget) tableModel.smallTable.betAreas.get(0)).scale;

        // Argument order matters here: startScale becomes scaleY and midScale becomes scaleX in
        // computeScaledPoints.
        Point[] midBetPoints = scalePoints(playerInfos, tableModel.smallTable.betAreas, startScale, midScale);

        float bigScale = ((BaseWidget) tableModel.largeTable.seats.get(0)).scale;
        float finalScale = ((BaseWidget) tableModel.largeTable.pots.get(0)).scale;

        Point[] finalBetPoints = scalePointsFloat(playerInfos, tableModel.largeTable.pots, bigScale, finalScale);

        ClassificationPosition[] playerBetPoints = new ClassificationPosition[startBetPoints.length];
        // The loop is bounded by finalPoints.length, not startBetPoints.length, so the mid, start
        // and final bet arrays all need at least that many entries.
        for(int i = 0 ; i < finalPoints.length ; i++) {
            // The small-table point comes first, the base point second and the large-table point
            // third, the same order as the card points above.
            playerBetPoints[i] = new ClassificationPosition(midBetPoints[i], startBetPoints[i], finalBetPoints[i]);
        }

        ClassificationPosition[] potPositions =
                new ClassificationPosition[tableModel.communityCards.size()];

        ClassificationScale[] potScales =
                new ClassificationScale[potPositions.length];

        // communityCards sets the count, so the small and large chip-stack lists must hold at
        // least as many widgets.
        for(int i = 0 ; i < potPositions.length ; i++) {
            potPositions[i] = new ClassificationPosition(
                    ((BaseWidget) tableModel.smallTable.chipStacks.get(i)).position,
                    ((BaseWidget) tableModel.communityCards.get(i)).position,
                    ((BaseWidget) tableModel.largeTable.chipStacks.get(i)).position
            );

            potScales[i] = new ClassificationScale(
                    ((BaseWidget) tableModel.smallTable.chipStacks.get(i)).scale,
                    ((BaseWidget) tableModel.communityCards.get(i)).scale,
                    ((BaseWidget) tableModel.largeTable.chipStacks.get(i)).scale
            );
        }

        ClassificationPosition[] strayCardPositions = buildCardPositions();

        // The last argument is false for this layout and true for the plates layout.
        return createView(new TableLayoutConfig(
                playerBetPoints,
                playerCardPoints,
                strayCardPositions,
                potPositions,
                potScales,
                playerCards,
                false
        ));
    }

    @Override
    protected TableView createPlatesLayout() {
        Point[] preFlopCards = GeometryConverter.toModelPoints(tableModel.smallTable.seats);
        Point[] seatCents = GeometryConverter.toModelPoints(tableModel.playerCards);
        Point[] cardPoints = GeometryConverter.toModelPoints(tableModel.largeTable.seats);

        ClassificationPosition[] positionFactories = new ClassificationPosition[cardPoints.length];
        for(int i = 0 ; i < cardPoints.length ; i++) {
            positionFactories[i] = new ClassificationPosition(preFlopCards[i], seatCents[i], cardPoints[i]);
        }

        // Here the seat bet points come from the plates table seats, and the small and large
        // plates tables supply the scaled versions.
        List platesSeats = tableModel.platesTable.seats;

        Point[] handPoints = getPoints(platesSeats, gameType);

        float startFactor = ((BaseWidget) tableModel.smallTable.seats.get(0)).scale;
        float midFactor = ((BaseWidget) tableModel.platesTableSmall.seats.get(0)).scale;

        Point[] preFlopBets = scalePoints(platesSeats, tableModel.platesTableSmall.seats, startFactor, midFactor);

        float betFactor = ((BaseWidget) tableModel.largeTable.seats.get(0)).scale;
        float finalFactor = ((BaseWidget) tableModel.platesTableLarge.seats.get(0)).scale;

        Point[] flopBets = scalePointsFloat(platesSeats, tableModel.platesTableLarge.seats, betFactor, finalFactor);

        ClassificationPosition[] betPoints = new ClassificationPosition[handPoints.length];
        // As in the normal layout, the loop runs to cardPoints.length, so all three bet arrays
        // need at least that many entries.
        for(int i = 0 ; i < cardPoints.length ; i++) {
            betPoints[i] = new ClassificationPosition(preFlopBets[i], handPoints[i], flopBets[i]);
        }

        ClassificationPosition[] preFlopCommunity =
                new ClassificationPosition[tableModel.communityCards.size()];

        ClassificationScale[] seatOffsets =
                new ClassificationScale[preFlopCommunity.length];

        // This community block is identical to the one in the normal layout.
        for(int i = 0 ; i < preFlopCommunity.length ; i++) {
            preFlopCommunity[i] = new ClassificationPosition(
                    ((BaseWidget) tableModel.smallTable.chipStacks.get(i)).position,
                    ((BaseWidget) tableModel.communityCards.get(i)).position,
                    ((BaseWidget) tableModel.largeTable.chipStacks.get(i)).position
            );

            seatOffsets[i] = new ClassificationScale(
                    ((BaseWidget) tableModel.smallTable.chipStacks.get(i)).scale,
                    ((BaseWidget) tableModel.communityCards.get(i)).scale,
                    ((BaseWidget) tableModel.largeTable.chipStacks.get(i)).scale
            );
        }

        ClassificationPosition[] cardPositions = buildCardPositions();

        return createView(new TableLayoutConfig(
                betPoints,
                positionFactories,
                cardPositions,
                preFlopCommunity,
                seatOffsets,
                playerCards,
                true
        ));
    }

    /**
     * initialize runs before the view is returned, so both layout methods hand back an initialized
     * view.
     */
    private TableView createView(TableLayoutConfig config) {
        TableView view = new TableView(graphics);
        view.initialize(config, gameType, cardCache, seatConfig, seatLayout);
        return view;
    }

    /**
     * Both wrappers swap the order of the two lists and forward to computeScaledPoints.
     * scalePoints widens its first scale from float to double.
     */
    private Point[] scalePoints(List seats, List widgets, double scaleY, float scaleX) {
        return computeScaledPoints(widgets, seats, scaleY, scaleX);
    }

    private Point[] scalePointsFloat(List seats, List widgets, float scaleY, float scaleX) {
        return computeScaledPoints(widgets, seats, scaleY, scaleX);
    }

    /**
     * Each point is a copy of widget i's position, moved by the seat's card point scaled on each
     * axis. For example, card point (20, 10) with scaleY 0.5 and scaleX 0.8 moves the copy by (16,
     * 5); the int casts drop any fractions. The array size follows widgets, so seats needs at
     * least as many entries.
     */
    private Point[] computeScaledPoints(List widgets, List seats, double scaleY, float scaleX) {
        Point[] points = new Point[widgets.size()];
        for(int i = 0 ; i < widgets.size() ; i++) {
            // Working on a copy keeps translate from moving the widget's own stored position.
            Point base = new Point(((BaseWidget) widgets.get(i)).position);
            // Always uses the TEXAS_HOLDEM card point, whatever gameType the provider holds; the
            // switch below leaves that type at userCards.
            Point cardPt = getVariantCardPoint(((PlayerSeatPane) seats.get(i)), GameType.TEXAS_HOLDEM);
            base.translate((int) (cardPt.x * scaleX), (int) (cardPt.y * scaleY));
            points[i] = base;
        }
        return points;
    }

    private Point[] getPoints(List seats, GameType gameType) {
        Point[] points = new Point[seats.size()];
        for(int i = 0 ; i < points.length ; i++) {
            points[i] = getSeatPoint(((PlayerSeatPane) seats.get(i)), gameType);
        }
        return points;
    }

    /**
     * The card point is copied before OffsetUtils.translatePoint, so the pane's stored point is
     * not the object handed over.
     */
    private Point getSeatPoint(PlayerSeatPane seatPane, GameType game) {
        Point pt = getVariantCardPoint(seatPane, game);
        return OffsetUtils.translatePoint(new Point(pt), seatPane);
    }

    private Point getVariantCardPoint(PlayerSeatPane seatPane, GameType gameType) {
        Point pt = seatPane.userCards.position;
        // Both Omaha types share one point and both stud types share another. Any type without a
        // case, TEXAS_HOLDEM included, keeps userCards. A null gameType throws
        // NullPointerException at the switch.
        switch(gameType) {
            case FIVE_CARD_DRAW:
                pt = seatPane.fiveCardUserCards.position;
                break;
            case OMAHA_HI:
                pt = seatPane.omahaUserCards.position;
                break;
            case OMAHA_HI_LO:
                pt = seatPane.omahaUserCards.position;
                break;
            case SEVEN_CARD_STUD:
                pt = seatPane.sevenCardUserCards.position;
                break;
            case SEVEN_CARD_STUD_HI_LO:
                pt = seatPane.sevenCardUserCards.position;
                break;
        }
        return pt;
    }

    /**
     * The arrays are sized by foldedCards, so the cardPositions lists of both tables need at least
     * that many points.
     */
    private ClassificationPosition[] buildCardPositions() {
        Point[] smallTable = GeometryConverter
                .toModelPoints(tableModel.smallTable.cardPositions);
        Point[] cardPositions = GeometryConverter
                .toModelPoints(tableModel.foldedCards);
        Point[] largeTable = GeometryConverter
                .toModelPoints(tableModel.largeTable.cardPositions);

        ClassificationPosition[] cardPositionFactories = new ClassificationPosition[cardPositions.length];
        for(int i = 0 ; i < cardPositions.length ; i++) {
            cardPositionFactories[i] =
                    new ClassificationPosition(smallTable[i], cardPositions[i], largeTable[i]);
        }
        return cardPositionFactories;
    }


}
