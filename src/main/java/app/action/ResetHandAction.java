package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.events5.HandEventType;
import java.util.LinkedList;
import java.util.Queue;
import messages.HandCompleteBroadcast;
import game.rules.TableEventListener;
import app.sessions.SessionId;

public class ResetHandAction extends GameAction {
	private HandCompleteBroadcast request;
	private TableEventListener handManager;

	public ResetHandAction(HandCompleteBroadcast request, GameModel context, TableEventListener handManager) {
		super(context);
		this.request = request;
		this.handManager = handManager;
	}

	@Override
	public void execute() {
		Table table = getGameContext().getTableState(request.getSessionId());
		
		// An unknown table key is ignored.
		if (table != null) {
		    table.clearHandState();
		    table.clearPot();
		    table.refreshSeatBets();
		    table.resetSeatPlayers();
		    table.clearSeatHands();
            table.clearSeatDecisionTimes(); 
            table.clearDeadBet();
            table.getDeckState().clearSwapCards();
            table.getDeckState().clearTransientState();
            table.setInProgress(false);
            table.setHandInPlay(false);
            table.setEventQueue((Queue) new LinkedList()); 
        
		    // The sit-out call is made only for non-active games when the client is in a cash
		    // game.
		    if (!table.getGame().isActive() && getGameContext().getClientUserInfo().isLeaveAfterHand()) {
		        SessionId joinKey = table.getSessionId();
		        handManager.sitOutAndTurnOffAutoPost(joinKey);
		    }
		    
		    // HAND_COMPLETE fires after the table is cleared. The change listeners are synced after the event.
		    table.fireEvent(HandEventType.HAND_COMPLETE);
		    table.getChangeListeners().onSync();
		}
	}
}
