/*
 * Applies a high-card-for-button broadcast. Each entry's participant index becomes a seat, and its
 * cards are converted once. The result is stored on that seat's player and collected in a map, and
 * the map goes to the change listeners after the loop.
 */
package app.action;

import app.card.CardList;
import app.client2.GameModel;
import app.client2.Table;
import app.convert.CardListConverter;
import app.records.SeatIndex;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messages.HighCardForButtonBroadcast;
import poker.protocol.PlayerCards;

public class UpdateBetsTask extends GameAction {

    private HighCardForButtonBroadcast request;

    public UpdateBetsTask(HighCardForButtonBroadcast request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    void execute() {
        final Table table = getGameContext().getTableState(request.getSessionId());
        final List playerCards = request.getPlayerCards();

        // Cards are collected per seat and handed to the change listeners once, after the loop.
        final Map cardsBySeat = new HashMap();
        final CardListConverter converter = new CardListConverter();
        for (Object object : playerCards) {
            PlayerCards cards = (PlayerCards) object;
            final SeatIndex seat = SeatIndex.ofIndex(cards.getParticipantIndex().getValue().byteValue());

            final CardList cardList = converter.convertCards(cards.getCards());

            // A seat appearing twice keeps only its last card list in the map, and the player's
            // cards are also overwritten by the later entry.
            cardsBySeat.put(seat, cardList);
            table.getSeat(seat).getPlayer().setCards(cardList);
        }
        table.getChangeListeners().onMapChanged(cardsBySeat);
    }
}
