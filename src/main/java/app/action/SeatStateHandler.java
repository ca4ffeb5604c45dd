/*
 * Processes an all-in broadcast. For each player hand, an unmucked hand resets the seat, syncs the
 * shown hand for seats other than the client's own, and reports the pocket cards if they changed.
 * Any other hand resets the player. The community cards are then applied and the table is marked
 * as in an all-in sequence.
 */
package app.action;

import app.card.CardList;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.records.SeatIndex;
import lingo.MessageProvider;
import messages.AllInSequenceBroadcast;
import poker.protocol.Hand;
import poker.protocol.PlayerHand;
import java.util.List;

public class SeatStateHandler extends GameAction {

    private AllInSequenceBroadcast message;
    private CardUpdateHandler stateTracker;
    private HandActionSync seatHandler;

    public SeatStateHandler(AllInSequenceBroadcast message,GameModel model, MessageProvider languageProvider) {
        super(model);
        this.message = message;
        this.stateTracker = new CardUpdateHandler();
        this.seatHandler = new HandActionSync(languageProvider);
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());

        for (PlayerHand p : (List<PlayerHand>) message.getPlayerHands()) {
            SeatIndex seatIndex = SeatIndex.ofIndex(p.getParticipantIndex().getValue().byteValue());
            Player player = table.getSeat(seatIndex).getPlayer();
            // The cards are read before resetSeatState, so the comparison below can tell whether
            // this message changed them.
            CardList oldBuyInCards = player.getCards();
            Hand hand = p.getHandEval();

            // A missing hand or a null muck flag counts as mucked and takes the reset path.
            if ((hand != null) && (hand.getIsMucked() != null) && (!hand.getIsMucked())) {
                seatHandler.resetSeatState(table, seatIndex);
                boolean isMyself = seatIndex.equals(table.getDeckState().getSeatIndex());

                if (!isMyself)
                    seatHandler.syncActions(table, seatIndex, hand);

                // The change listeners hear about the cards only when they differ from those held
                // before.
                if (!oldBuyInCards.equals(player.getCards()))
                    table.getChangeListeners().onPocketCardsChanged(player, player.getCards());
            }
            else
                player.reset();
        }

        stateTracker.applyCardUpdate(table, message.getCommunityCards());
        table.setAllInSequence(true);
    }

}
