/*
 * Handles the server's reply to a tournament add-on request: execute looks up the tournament,
 * clears its add-on waiting flag and routes on the response code to one of three handlers. Code 0
 * marks the add-on policy as performed and fires ADDON_SUCCESS. Code 1 marks it not performed and
 * fires the not-enough-funds event. Any other code logs the response, marks it not performed and,
 * if a seat is active, passes the converted result to the callback.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.log.Logger2;
import game.rules.AddonInfo;
import game.rules.PlayerAddonCallback;
import app.protocol.messages.AddonResponseIndication;
import app.sessions.SessionId;

public class AddonResponseTask extends TournamentHandlerBase {

    private AddonResponseIndication request;
    private PlayerAddonCallback listener;

    public AddonResponseTask(AddonResponseIndication request, 
            PlayerAddonCallback listener, GameModel context){
        super(context);
        this.request = request;
        this.listener = listener;
    }

    @Override
    void execute() {
        final Tournament2 table = getTournamentTable(request);
        // The waiting flag is cleared before the code is examined, so it is reset whatever the
        // outcome.
        table.setAddonWaiting(false);
        
        final int addonResult = request.getAddonResponseValue().getCode();

        switch (addonResult){
        case 0:
            handleSuccess(table);
            break;
        case 1:
            handleNotEnoughFunds(table);
            break;
        default:
            handleError(table);
            break;
        }
    }

    private void handleError(Tournament2 table) {
        Logger2.getInstance().debug(this, "Addon failed. Server response: " 
                + request.getAddonResponseValue());
        
        table.getAddonPolicy().setPerformed(false);

        final SessionId activeSession = table.getActiveSeat();
        if (activeSession != null){
            listener.onAddonResult(activeSession, 
                    AddonInfo.toResult(request.getAddonResponseValue()));
        }
    }

    private void handleNotEnoughFunds(Tournament2 table) {
        table.getAddonPolicy().setPerformed(false);
        table.fireEvent(TournamentEventType.ADDON_FAIL_NOT_ENOUGH_FUNDS);
    }

    private void handleSuccess(Tournament2 table) {
        table.getAddonPolicy().setPerformed(true);
        table.fireEvent(TournamentEventType.ADDON_SUCCESS);
    }
}
