/*
 * Controls the stand/discard action bar. It owns an ActionButtonsPanel as its window and a
 * SimpleDecisionPanel as its state, and it maps the command strings that come from the panel to
 * ActionCommand objects. The constructor builds the panel layout before it registers commands and
 * table listeners, because onActivate and the listeners write to the panel's button and label. A
 * deadline event shows the panel and requests focus, and a change to the hand ends the action.
 * dispose detaches both the state model and this controller's table listeners.
 */
package app.actionpanel;

import app.base.ActionHandler;
import app.base.BaseComponent;
import focus.FocusManagement;
import app.frame.ButtonStyle;
import app.game2.TableContext;
import app.log.Logger2;
import app.sessions.SessionId;
import app.tablelayout.TableLayout;
import game.rules.TableEventListener;
import lingo.Message;
import lingo.TranslationKey;

import java.util.HashMap;
import java.util.Map;

public class ActionPanelController extends BaseComponent implements ActionHandler {
    @Override
    public void dispose() {
        ((SimpleDecisionPanel) getStateProvider()).unregisterListeners();
        this.unregisterListeners();
    }

    @Override
    public void onActivate() {
        // The number of selected swap cards decides the button. Zero gives STAND. Any other count
        // gives DISCARD with the count as a message parameter; for example, three selected cards
        // produce the discard caption formatted with "3".
        final int count = client.getTable().getDeckState().getSwapCards().size();
        final String info = translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_DISCARD_INFO).format();
        if (count == 0) {
            ((ActionButtonsPanel) getWindow())
                    .setPrimaryText(translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_STAND).format());
            ((ActionButtonsPanel) getWindow()).setPrimaryCommand("ACTION_STAND");
            ((ActionButtonsPanel) getWindow()).setInfoText(info);
        } else {
            // The parameter is added to a copy, not to the message that translate returned.
            final Message capt = (translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_DISCARD)).copy();
            capt.addParam(Integer.toString(count));
            ((ActionButtonsPanel) getWindow()).setPrimaryText(capt.format());
           ((ActionButtonsPanel) getWindow()).setPrimaryCommand("ACTION_DISCARD");
            ((ActionButtonsPanel) getWindow()).setInfoText(info);
        }
    }

    @Override
    public void onAction(String cmd) {
        // An unknown command string is only logged at debug level and nothing is thrown.
        final ActionCommand command = (ActionCommand) commands.get(cmd);
        if (command != null) {
            command.execute();
        } else {
            Logger2.getInstance().debug(this, String.format("Got an action that we could not recognize: %s", cmd));

        }

    }

    public ActionPanelController(TableLayout layout, TableEventListener tableActions, TableContext client,
            CardSlotListener src, FocusManagement resultSink) {
        super(client.getResources());
        this.tableActions = tableActions;
        this.client = client;
        this.slotListener = src;
        this.resultSink = resultSink;
        // The listeners are created once and kept in fields, so that unregisterListeners removes
        // the same instances that were added.
        this.turnHandler = new TurnEndListener(this);
        this.dialogHandler = new DialogOpenListener(this);
        // The state is set before the window; SimpleDecisionPanel registers its own table
        // listeners in its constructor.
        setState(new SimpleDecisionPanel(this, client));
        setWindow(new ActionButtonsPanel(this, client.getComponentBuilder()));
        ((ActionButtonsPanel) getWindow()).buildLayout(layout);
        registerCommands();
        registerListeners();

    }

    /**
     * Enabling refreshes the button caption and command from the current swap-card count;
     * disabling only goes to the base class.
     */
    @Override
    public void setEnabled(boolean value) {
        super.setEnabled(value);
        if (value) {
            onActivate();
        }
    }

    /**
     * The keys must match what the panel sends: the two literal strings match those set in
     * onActivate, and the F4–F8 key strings match the ActionButtonAction bindings.
     */
    private void registerCommands() {
        commands.put("ACTION_STAND", new ModeActionCommand(this, ActionMode.STAND));
        commands.put("ACTION_DISCARD", new ModeActionCommand(this, ActionMode.DISCARD));
        // SlotActionCommand rejects any slot outside 0 to 4, so these five indexes are the only
        // valid ones.
        commands.put(ButtonStyle.F4.getKey(), new SlotActionCommand(this, 0));
        commands.put(ButtonStyle.F5.getKey(), new SlotActionCommand(this, 1));
        commands.put(ButtonStyle.F6.getKey(), new SlotActionCommand(this, 2));
        commands.put(ButtonStyle.F7.getKey(), new SlotActionCommand(this, 3));
        commands.put(ButtonStyle.F8.getKey(), new SlotActionCommand(this, 4));

    }

    private void registerListeners() {
        client.getTable().addListener(turnHandler);
        client.getTable().addListener(dialogHandler);
    }

    private void unregisterListeners() {
        client.getTable().removeListener(turnHandler);
        client.getTable().removeListener(dialogHandler);
    }

    /**
     * Runs after a stand or discard and when the hand changes. It deactivates the state model and
     * withdraws the focus request for this table.
     */
    void finishAction(SessionId table) {
        ((SimpleDecisionPanel) getStateProvider()).setActive3(false);
        resultSink.removeFocusInterest(table);
    }

    TableEventListener tableActions;

    private TurnEndListener turnHandler;

    private DialogOpenListener dialogHandler;

    /**
     * A raw map from command string to ActionCommand; onAction casts each value back.
     */
    private Map commands = new HashMap();

    final TableContext client;

    final CardSlotListener slotListener;

    final FocusManagement resultSink;
}
