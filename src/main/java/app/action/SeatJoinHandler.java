/*
 * Applies the client's dealt pocket cards to its own seat. The cards are converted only to test
 * whether any is visible. If one is, the raw protocol cards go to HandActionSync for the seat
 * stored in the deck state.
 */
package app.action;

import app.card.CardList;
import app.client2.GameModel;
import app.client2.Table;
import app.convert.CardListConverter;
import app.records.SeatIndex;
import lingo.MessageProvider;
import messages.DealIndication;

/**
 * Listener that is called when a player is dealt hole cards.
 */
public class SeatJoinHandler extends GameAction {

    private DealIndication message;

    public SeatJoinHandler(DealIndication message,GameModel model, MessageProvider provider) {
        super(model, provider);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        CardListConverter converter = new CardListConverter();
        CardList pocket = converter.convertCards(message.getPocketCards());
        boolean holeCardsWereDealt = !pocket.allHidden();

        if (holeCardsWereDealt) {
            SeatIndex seat = table.getDeckState().getSeatIndex();
            // The game state's stud flag is passed as applySeatCards' fourth argument; the fifth
            // is always true here.
            boolean isActive = table.getGame().getGameState().isStud();

            //noinspection unchecked
            new HandActionSync(getMessageProvider()).applySeatCards(table, seat, message.getPocketCards(), isActive, true);
        }
    }
}
