/*
 * Reacts to a blocked-from-playing notice by marking the client's own state at that table as
 * disconnected and firing PLAYER_BLOCKED_FROM_PLAYING; an unknown session leaves everything
 * unchanged.
 */
package app.action;

import app.client2.ConnectionState;
import app.client2.GameModel;
import app.client2.Table;
import app.events5.HandEventType;
import messages.BlockedFromPlayingIndication;

public class BlockPlayerFromPlayingTask extends GameAction {

    private BlockedFromPlayingIndication request;

    public BlockPlayerFromPlayingTask(BlockedFromPlayingIndication request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    void execute() {
        Table table = getGameContext().getTableState(request.getSessionId());
        if (table != null) {
            // The state is set before the event fires, so handlers of the event see the
            // disconnected state.
            table.getDeckState().setConnectionState(ConnectionState.disconnected());
            table.fireEvent(HandEventType.PLAYER_BLOCKED_FROM_PLAYING);
        }
    }

}
