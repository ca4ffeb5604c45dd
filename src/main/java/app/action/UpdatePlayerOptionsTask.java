/*
 * Copies three private preferences from the server message (auto-post blinds, auto-muck and
 * auto-pay antes) into the client's own deck state for that table; no event is fired, so listeners
 * are not notified here.
 */
package app.action;

import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Table;
import messages.PrivatePreferencesIndication;
import poker.protocol.PrivatePreferences;

public class UpdatePlayerOptionsTask extends GameAction {

    private PrivatePreferencesIndication request;

    public UpdatePlayerOptionsTask(PrivatePreferencesIndication request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    void execute() {
        Table table = getGameContext().getTableState(request.getSessionId());
        PrivatePreferences preferences = request.getPrivatePreferences();

        final ClientInfo deck = table.getDeckState();
        deck.setAutoPostBlinds(preferences.getAutoPostBlinds());
        deck.setAutoMuckCards(preferences.getMuck());
        deck.setAutoPayAntes(preferences.getAutoPayAntes());
    }
}
