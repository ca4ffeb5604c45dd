/*
 * Creates the auto-action panel, fills it from the table's config definitions, and pairs it with
 * an AutoActionState as its state provider. When the panel fires, onAction copies the panel's
 * choice into the state and sends it to the table actions as an auto-action request for this
 * table. onActivate pushes the state's allowed actions and current choice back into the panel.
 */
package app.actionpanel2;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.GameModel;
import app.game2.TableContext;
import game.rules.TableEventListener;
import poker.action.ActionType;

/**
 * Wires the auto-action panel to its state and sends the chosen action to the table actions.
 */
public class AutoActionPresenter extends BaseComponent implements ActionHandler {

    private final TableEventListener tableActions;
    private final TableContext table;

    public AutoActionPresenter(TableEventListener tableActions, TableContext table, GameModel gameModel) {
        super(table.getResources());

        this.tableActions = tableActions;
        this.table = table;

        AutoActionPanel panel = new AutoActionPanel(this, table.getComponentBuilder());
        // The panel's layout comes from the table's skin definitions.
        panel.populate(table.getConfigDefinitions());
        setWindow(panel);

        setState(new AutoActionState(this, this.table, gameModel));
    }

    /**
     * Detaches the state from the deck-state listeners it joined in its constructor.
     */
    @Override
    public void dispose() {
        ((AutoActionState)getStateProvider()).unregisterListener();
    }

    @Override
    public void onActivate() {
        AutoActionState state = (AutoActionState) getStateProvider();
        // When the state is inactive, only the panel's remembered choice is reset; button
        // visibility and the shown selection stay as they were.
        if (state.isActive()) {
            syncButtons();
            ((AutoActionPanel) getWindow()).selectButton(state.getCurrentAction());
        } else {
            ((AutoActionPanel) getWindow()).clearSelection();
        }
    }

    /**
     * Shows each of the nine listed actions only if the state's permissions allow it.
     */
    void syncButtons() {
        AutoActionState state = (AutoActionState) getStateProvider();
        for (ActionType actionType : state.getActions()) {
            ((AutoActionPanel) getWindow()).setButtonVisible(actionType, state.isAllowed(actionType));
        }
    }

    /**
     * The string argument is not read. The choice comes from the panel and may be INVALID after a
     * toggle-off; it is still stored and sent.
     */
    @Override
    public void onAction(String nothing) {
        ActionType selectedAction = ((AutoActionPanel)getWindow()).getSelectedAction();
        AutoActionState actionState = (AutoActionState) getStateProvider();

        actionState.setCurrentAction(selectedAction);
        tableActions.requestAutoAction(table.getTableId(), actionState.createRequest());
    }

}
