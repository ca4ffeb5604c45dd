/*
 * Holds one table's auto-action options: which actions are allowed, the current action, and
 * whether the panel is active. It listens to the table's deck state from construction until
 * unregisterListener. An AUTO_ACTIONS event reloads the options from the deck state. Away and
 * seat-index events only recheck activity, and only while already active. Activity requires that a
 * seated player is neither sitting out nor waiting on a pending request.
 */
package app.actionpanel2;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.betting.ActionHolder;
import app.betting.AutoBettingOptions;
import app.client2.GameModel;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.game2.TableContext;
import app.records.SeatIndex;
import poker.action.ActionSet;
import poker.action.ActionType;

public class AutoActionState extends BaseController implements GameEventListener {

    /**
     * Starts as ActionSet.EMPTY and is replaced wholesale on each refresh.
     */
    private ActionSet permissions;
    private ActionType action;
    private TableContext tableState;

    /**
     * syncButtons walks this list in this order; it holds every type the panel maps except
     * INVALID.
     */
    static ActionType[] ALL_ACTIONS = {
        ActionType.AUTO_FOLD,
        ActionType.AUTO_CHECK_FOLD,
        ActionType.AUTO_CHECK,
        ActionType.AUTO_CALL,
        ActionType.AUTO_CALL_ANY,
        ActionType.AUTO_BET,
        ActionType.AUTO_COMPLETE,
        ActionType.AUTO_BET_RAISE_ANY,
        ActionType.AUTO_RAISE
    };

    public AutoActionState(VisibilityListener parent, TableContext tableState, GameModel gameModel) {
        super(parent, tableState.getResources());
        this.tableState = tableState;

        registerListener();
        // No action is chosen and nothing is allowed until the first refresh loads the options.
        action = ActionType.INVALID;
        permissions = ActionSet.EMPTY;
    }

    void registerListener() {
        this.tableState.getTable().getDeckState().addListener(this);
    }

    void unregisterListener() {
        this.tableState.getTable().getDeckState().removeListener(this);
    }

    @Override
    public void reset() {
        refresh();
    }

    public boolean isAllowed(ActionType type) {
        return permissions.allows(type);
    }

    public void setCurrentAction(ActionType type) {
        action = type;
    }

    public ActionType getCurrentAction() {
        return action;
    }

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public ActionType[] getActions() {
        return ALL_ACTIONS;
    }

    /**
     * Replaces both the action and the permissions, so a choice made through setCurrentAction is
     * overwritten by the deck state's action.
     */
    void setState(AutoBettingOptions options) {
        action = options.getActionType();
        permissions = options.getOptions();
    }

    /**
     * Wraps the current action as it stands, including INVALID.
     */
    public ActionHolder createRequest() {
        return new ActionHolder(action);
    }

    /**
     * Unlike refresh, this neither reloads the options nor calls onActivate.
     */
    void refreshAction() {
        setActive3(canAutoAct());
    }

    /**
     * For an unseated player both checks are false, so the result is true.
     */
    private boolean canAutoAct() {
        Table table = tableState.getTable();

        SeatIndex seatIndex = table.getDeckState().getSeatIndex();
        boolean isSittingOut = seatIndex.isSeated() && table.getSeat(seatIndex)
                .getPlayer()
                .isSittingOut();
        boolean isPendingOpen = seatIndex.isSeated() && table.getDeckState()
                .isPendingRequest();

        return !isSittingOut && !isPendingOpen;
    }

    @Override
    public void onEvent(PlayerEvent event) {
        if (event.getType() == PlayerEventType.AUTO_ACTIONS) {
            refresh();
        } else if (event.getType() == PlayerEventType.PLAYER_AWAY) {
            // refreshAction runs only while active, so these events can switch the state off but
            // never on; it stays off until the next AUTO_ACTIONS event.
            if (isActive()) {
                refreshAction();
            }
        } else if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
            if (isActive()) {
                refreshAction();
            }
        }
    }

    /**
     * Example: options whose isAllIn is false leave the state inactive even for a seated player
     * who is not sitting out.
     */
    private void refresh() {
        AutoBettingOptions autoBettingOptions = tableState.getTable().getDeckState().getAutoActionInfo();

        setState(autoBettingOptions);

        if (canAutoAct()) {
            setActive3(autoBettingOptions.isAllIn());
        } else {
            setActive3(false);
        }

        onActivate();
    }

}
