/*
 * Marks a table as disconnected when the server connection drops. The message value is cast to a
 * SessionId to find the table. That table's deck state is set disconnected before the change
 * listeners' onRecover is called.
 */
package app.action;

import app.client2.ConnectionState;
import app.client2.GameModel;
import app.client2.Table;
import app.log.Logger2;
import app.message.PlayerPayloadMessage;
import app.sessions.SessionId;

/**
 * The connection to the server was lost.
 */
public class ConnectionLostHandler extends GameAction {

    private PlayerPayloadMessage message;

    public ConnectionLostHandler(PlayerPayloadMessage message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState((SessionId) message.getValue());

        // A session with no table only logs a warning, and nothing else changes.
        if (table != null) {
            table.getDeckState().setConnectionState(ConnectionState.disconnected());
            table.getChangeListeners().onRecover();
        } else
            Logger2.getInstance().warn("ConnectionLostMessageHandler: NO TABLE");
    }

}
