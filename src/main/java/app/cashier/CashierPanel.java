/*
 * Builds one cashier button from the lobby configuration and passes its clicks on to an
 * ActionHandler. The owner creates the panel with itself as handler, then calls build, which
 * places the button, sets bounds and shows the panel.
 */
package app.cashier;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.button.factory.ButtonPlacer;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import definitions.ConfigDefinitions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CashierPanel extends BasePanel implements ActionListener {

    private ActionHandler handler;

    public CashierPanel(ActionHandler actionHandler, ComponentBuilder builder) {
        super(false, builder, new DefaultButtonFactory());
        handler = actionHandler;
    }

    public void build(ConfigDefinitions config)
    {
        ButtonPlacer factory = new ButtonPlacer(getSettings(), getComponentBuilder(), this);

        // The panel is its own listener, so each click reaches actionPerformed with
        // "ACTION_CASHIER_CLICKED" as the action command.
        factory.create(config.lobbyDefs.lobby.cashier, this, "ACTION_CASHIER_CLICKED");

        setBounds(getStateProvider());
        show2();
    }

    public void actionPerformed(ActionEvent event)
    {
        // Only the command string is forwarded; the handler never sees the event or its source.
        handler.onAction(event.getActionCommand());
    }
}
