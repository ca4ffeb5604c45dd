/*
 * Handles an idle-timeout notice by passing only its session id to the callback's report method;
 * no table state is read or changed here.
 */
package app.action;

import app.client2.GameModel;
import game.rules.PlayerAddonCallback;
import app.sessions.SessionId;
import lingo.MessageProvider;
import messages.IdleTimeoutIndication;

public class SetHandTask extends TournamentHandlerBase {

    private PlayerAddonCallback listener;
    private IdleTimeoutIndication request;

    public SetHandTask(IdleTimeoutIndication request, 
            PlayerAddonCallback listener, 
            GameModel context, MessageProvider messageProvider){
        super(context, messageProvider);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void execute() {
        SessionId tableId = request.getSessionId();
        listener.report(tableId);
    }
}
