/*
 * Ties a cashier button panel and a login-state controller to a LinkSender: the window is the
 * panel's ActionHandler and the controller's VisibilityListener, and any click sends "CASHIER".
 * Both are set before build runs.
 */
package app.cashier;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.context.ComponentBuilder;
import app.link.LinkSender;
import app.login.LoginController;

import definitions.ConfigDefinitions;

public class CashierWindow extends BaseComponent implements ActionHandler, VisibilityListener {

    private final LinkSender owner;

    public CashierWindow(LinkSender owner, ConfigDefinitions config, LoginController controller, ComponentBuilder builder)
    {
        super(false, LAYER_HIGH, builder.getResources());
        this.owner = owner;

        setWindow(new CashierPanel(this, builder));
        setState(new LoginStatePanel(this, controller));

        ((CashierPanel)getWindow()).build(config);
    }

    public void onAction(String action)
    {
        // The action string is ignored, so every action from the panel sends the same message.
        owner.send("CASHIER");
    }
}
