/*
 * Clears part of the star-player data, chosen by the kind of key carried in the message. A table
 * sit-in key calls clearMilaNia, a tournament key calls clearTours, a logged-in key does nothing,
 * and any other key only logs a warning.
 */
package app.action;

import app.client2.GameModel;
import app.game.ProxyKeys;
import app.log.Logger2;
import app.message.PlayerPayloadMessage;
import app.sessions.SessionId;

public class ClearModelTask extends GameAction {

    private final PlayerPayloadMessage request;

    public ClearModelTask(PlayerPayloadMessage request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    void execute() {
        // The payload is cast to SessionId without a check, so a message carrying another type
        // throws ClassCastException.
        SessionId id = (SessionId) request.getValue();
        String sessionId = id.baseName();
        if (ProxyKeys.isTableSitInKey(sessionId)) {
            this.clearAll();
        } else if (ProxyKeys.isTournamentKey(sessionId)) {
            this.resetAll();
        } else if (!ProxyKeys.isLoggedInKey(sessionId)) {
            Logger2.getInstance().warn("Cannot clear model for a joined urdu query");
        }
    }

    private void clearAll() {
        this.getGameContext().getStarPlayers().clearMilaNia();
    }

    private void resetAll() {
        this.getGameContext().getStarPlayers().clearTours();        
    }
}
