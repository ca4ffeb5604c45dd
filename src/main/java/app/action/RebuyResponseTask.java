/*
 * Handles the server's reply to a rebuy request: execute finds the tournament, returns early if
 * there is none, clears the rebuy waiting flag and routes on the response value. Code 0 counts the
 * rebuy, clears the late-registration end, reports whether more rebuys remain and notifies the
 * active seat's table. Code 1 fires the not-enough-funds event. Any other value logs, fires
 * REBUY_FAILED and sends the converted result to the callback for the active seat.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.HandEventType;
import app.events5.TournamentEventType;
import app.log.Logger2;
import game.rules.PlayerAddonCallback;
import game.rules.RebuyInfo;
import app.protocol.messages.RebuyResponseIndication;
import app.sessions.SessionId;

public class RebuyResponseTask extends TournamentHandlerBase {

    private RebuyResponseIndication request;
    private PlayerAddonCallback listener;

    public RebuyResponseTask(RebuyResponseIndication request, 
            PlayerAddonCallback listener, GameModel context){
        
        super(context);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void execute() {
        final Tournament2 table = getTournamentTable(request);
        if (table == null){
            return;
        }
        table.setRebuyWaiting(false);
        
        final int addonResult = request.getRebuyResponseValue().getValue();
        switch (addonResult){
        case 0:
            handleSuccess(table);
            break;
        case 1:
            handleNotEnoughFunds(table);
            break;
        default:
            handleFailure(table);
            break;
        }
    }

    private void handleSuccess(Tournament2 table) {
        final SessionId activeSession = table.getActiveSeat();

        table.setAddonsTaken(table.getAddonsTaken() + 1);
        table.setLateRegEnd(null);
        
        // Another rebuy is available while the count just incremented stays below getRebuysLeft;
        // with 2 taken and 3 left this is true, and after the next success it is 3 < 3, false.
        boolean is_rebuyAvailable = 
            table.getAddonsTaken() < 
            table.getRebuyPolicy().getRebuysLeft();
        
        table.fireEvent(TournamentEventType.REBUY_SUCCEEDED, 
                is_rebuyAvailable);
        
        // Only an active seat has a table to notify; with none, the tournament event alone is
        // fired.
        if (activeSession != null){
            table.findTable(activeSession).
                fireEvent(HandEventType.REBUY_PENDING);
        }
    }

    private void handleNotEnoughFunds(Tournament2 table) {
        table.setAddonWaiting(false);
        table.fireEvent(TournamentEventType.
                REBUY_FAILED_NOT_ENOUGH_FUNDS);
    }

    private void handleFailure(Tournament2 table) {
        Logger2.getInstance().debug(this, 
                "Rebuy failed. Server response:  " 
                + request.getRebuyResponseValue() ); 
                
        final SessionId activeSession = table.getActiveSeat();
        table.setAddonWaiting(false);
        table.fireEvent(TournamentEventType.
                REBUY_FAILED);
        
        if (activeSession != null){
            listener.onAddonUpdate(activeSession, 
                    RebuyInfo.toRebuyResult(request.getRebuyResponseValue()));
        }
    } 
}
