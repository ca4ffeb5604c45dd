/*
 * Settles a finished hand. The current pots are snapshotted and cleared, seat bets are refreshed
 * and the rake is recorded. Each pot winner's stack is then credited and reported, walking the
 * message's results in reverse. The winning seats go to the table, a queue of payout entries is
 * built in the same reverse order, and HAND_FINISHED is fired. Last, the listeners receive the
 * results together with the pots as they stood before clearing.
 */
package app.action;

import app.card.CardList;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.events5.HandEventType;
import app.i18n.Credits;
import app.log.Logger2;
import app.pot.PotPayoutInfo;
import app.records.SeatIndex;
import messages.ResultBroadcast;
import poker.protocol.PotResult;
import poker.protocol.PotType;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;

/**
 * Handles the result of each pot in a hand.
 */
public class HandResultHandler extends GameAction {

    private ResultBroadcast message;

    public HandResultHandler(ResultBroadcast message, GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        // The pots are copied into an array before clearPot, so the final onBatchChanged call
        // still gets the amounts that were in them.
        Credits[] oldPots = (Credits[]) table.getPotList().toArray(new Credits[0]);

        table.clearPot();
        table.refreshSeatBets();

        HandIdConverter converter = new HandIdConverter(getCreditsFactory(table.getGame()));
        table.setRakeAmount(converter.convertCredits(message.getTotalRake()));
        TreeSet<SeatIndex> seatsWhichHasWinner = new TreeSet<SeatIndex>();

        List results = message.getResults();
        // Results are walked from last to first. queueSeatActions uses the same order, so the
        // per-pot reports and the queued payouts line up.
        for (int i = results.size() - 1; i >= 0; i--) {
            PotResult result = (PotResult) results.get(i);
            SeatIndex participantIndex = SeatIndex.ofIndex(result.getParticipantIndex().byteValue());
            seatsWhichHasWinner.add(participantIndex);
            Player player = table.getSeat(participantIndex).getPlayer();
            Credits awardAmount = converter.convertCredits(result.getWinAmount());

            // A seat that wins several pots gets one addition to its stack for each result.
            player.addToStack(awardAmount);

            final int potIndex = result.getPotIndex();
            // Type 0 is treated as the high pot here. This matches case 0 in selectPotCards.
            final boolean isHighPot = result.getPotType().getValue() == 0;
            final boolean isSplit = result.isSplitPot();

            table.getChangeListeners().onDetailed(player.getNickname(), awardAmount,
                    potIndex, isSplit, isHighPot, player.getHandEvalLow(), player.getHandEvalHigh());

            // onPotWon fires only while the winning seat is still occupied. onDetailed above is
            // sent either way.
            if (table.isSeatOccupied(participantIndex))
                table.getChangeListeners().onPotWon();
        }

        // seatsWhichHasWinner is a TreeSet, so a seat that wins more than one pot is passed once,
        // in SeatIndex order.
        table.collectActorsInHand(seatsWhichHasWinner);

        queueSeatActions(table, converter, results);
        table.fireEvent(HandEventType.HAND_FINISHED);

        Credits totalRake = table.getRakeAmount();
        table.getChangeListeners().onBatchChanged(results, oldPots, totalRake);
    }

    /**
     * Builds one PotPayoutInfo per result from the seat, the pot cards, the pot index, the
     * converted win amount and the split flag, then replaces the table's event queue with them.
     * With results for pot 0 and then pot 1, the queue holds pot 1 first.
     */
    private void queueSeatActions(Table table, HandIdConverter converter, List results) {
        Queue<PotPayoutInfo> animations = new LinkedList<PotPayoutInfo>();

        for (int i = results.size() - 1; i >= 0; i--) {
            PotResult result = (PotResult) results.get(i);
            SeatIndex participantIndex = SeatIndex.ofIndex(result.getParticipantIndex().byteValue());
            Player player = table.getSeat(participantIndex).getPlayer();
            CardList cardList = selectPotCards(result.getPotType(), player);
            Integer integer = result.getPotIndex();
            Credits credits = converter.convertCredits(result.getWinAmount());
            Boolean aBoolean = result.isSplitPot();
            PotPayoutInfo payout = new PotPayoutInfo(participantIndex, cardList, integer, credits, aBoolean);
            animations.add(payout);
        }

        table.setEventQueue(animations);
    }

    /**
     * Type 0 selects the high cards and type 1 the low cards. Any other type is
     * logged, and an empty CardList is returned rather than null.
     */
    private CardList selectPotCards(PotType potType, Player player) {
        // has high and low pot
        CardList contribution = new CardList();

        switch (potType.getValue()) {
            case 0:
                contribution = player.getHighCards();
                break;
            case 1:
                contribution = player.getLowCards();
                break;
            default:
                Logger2.getInstance().error(this, "The pot was not a high pot or a low pot, should this be able to happen?");
        }

        return contribution;
    }

}
