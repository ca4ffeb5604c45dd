/*
 * Applies a game-state transition. Both states are converted, and the table is marked in progress
 * when the new state is one of the four action-allowing states. The change listeners see the old
 * and new state, and parts of the table are reset depending on what the new state allows.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.GameStateConverter;
import game.rules.AllowedAction;
import game.rules.TableState;
import java.util.Arrays;
import java.util.List;
import messages.GameStateTransitionBroadcast;

public class UpdateAllowedActionsTask extends GameAction {

    private GameStateTransitionBroadcast request;

    /**
     * Raw List holding the four states that count as in progress; contains compares TableState
     * values with equals.
     */
    private final List allowingActionsList = Arrays.asList( new TableState[]{
            TableState.ALLOWING_BETTING, 
            TableState.ALLOWING_BLINDS,
            TableState.ALLOWING_MUCKING,
            TableState.ALLOWING_ANTES});
    
    public UpdateAllowedActionsTask(GameStateTransitionBroadcast request, GameModel context) {
        super(context);
        this.request = request;
    }

    @Override
    public void execute() {
        final Table table = getGameContext().getTableState(request.getSessionId());

        final TableState oldStatus = GameStateConverter.convertGameState(request.getOldState());
        final TableState newState = GameStateConverter.convertGameState(request.getNewState());

        table.setInProgress(allowingActionsList.contains(newState));
        table.setTableState(newState);
        
        // The change listeners are given both the old and the new state so they can react to the transition
        // itself.
        table.getChangeListeners().onRangeSwap(oldStatus, newState);
        
        if (!newState.allowsAction(AllowedAction.ALLOW_CARDS)) {
            table.resetCommunityCards();
            table.resetSeatPlayers();
            table.clearSeatHands();
        }

        if (!newState.allowsAction(AllowedAction.ALLOW_BETTING)) {
            table.getDeckState().clearTransientState();
        }
        
        // The listeners' onClear runs once, on the step out of ALLOWING_ANTES; staying in that
        // state does not trigger it.
        if (oldStatus == TableState.ALLOWING_ANTES && newState != TableState.ALLOWING_ANTES){
            table.getChangeListeners().onClear();
        }
    }

    
}
