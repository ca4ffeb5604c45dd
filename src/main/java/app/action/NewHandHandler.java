package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.events5.HandEventType;
import messages.StartingHandBroadcast;

/**
 * Received when a new hand starts.
 */
public class NewHandHandler extends GameAction {

    private StartingHandBroadcast message;

    public NewHandHandler(StartingHandBroadcast message,GameModel gameContext) {
        super(gameContext);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());

        String handIdString = message.getHandId();

        // The hand id is stored on the table before the listener receives it.
        table.setHandIdText(handIdString);
        table.getChangeListeners().onMessage(handIdString);
        table.setHandInPlay(true);
        table.resetSeatPlayers();

        // Swap cards are cleared and offered again only in auto-dealing games.
        if (table.getGame().getGameState().isFiveCardDraw()) {
            table.getDeckState().clearSwapCards();
            table.getDeckState().setSwapCardsOption(true);
        }

        // Fired last, after the hand flag, the seat players and the swap options are set.
        table.fireEvent(HandEventType.STARTING_NEW_HAND);
    }
}
