/*
 * Applies a chip-reservation response. The result code is mapped to a ReserveResult, a failure
 * stops waiting for the next hand, and the change listeners receive the result. A success while
 * sitting out asks the listener to sit back in.
 */
package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import game.rules.TableEventListener;
import app.result.ReserveResult;
import messages.ReserveChipsResponse;

public class SeatResultTask extends GameAction {

    private final ReserveChipsResponse request;
    private final TableEventListener listener;

    public SeatResultTask(ReserveChipsResponse request, GameModel context,
            TableEventListener listener) {
        super(context);
        this.request = request;
        this.listener = listener;
    }

    @Override
    void execute() {
        final Table table = getGameContext().getTableState(request.getSessionId());
        final ReserveResult result = ReserveResult.fromCode(request.getResult());

        if (!result.isSuccess()) {
            // Clearing the flag before the listeners run means they read the updated waiting
            // state.
            table.getDeckState().setWaitingForNextHand(false);
        }

        // The change listeners see every result, successful or not.
        table.getChangeListeners().onAction(result);
        ClientInfo deck = table.getDeckState();
        
        if (result.equals(ReserveResult.SUCCESS)
                && deck
                .isSittingOut()) {

            // The big-blind preference from the deck state is passed through with the sit-in
            // request.
            listener.requestSitIn(request.getSessionId(), deck.isWantsToWaitForBigBlind());
        }
    }
}
