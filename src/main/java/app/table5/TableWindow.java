/*
 * Wraps a configuration panel built by ComponentBuilder in a BasePanel and shows or hides it as
 * the login state changes. The constructor builds the panel hidden, installs it as the window,
 * then registers for login notifications, and each notification sets the panel's visibility from
 * the state.
 */
package app.table5;

import app.base.BaseComponent;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

import definitions.ConfigDefinitions;

import java.awt.Container;

// Component whose panel is hidden until the login state has moved past
// credential gathering; the panel content is assembled by ComponentBuilder.
public class TableWindow extends BaseComponent implements LoginStateListener {

    public TableWindow(ConfigDefinitions definitions, LoginController loginController, ComponentBuilder factory) {
        super(false, BaseComponent.LAYER_BASE, factory.getResources());
        // The window is set before registering as a listener, so any state callback can cast
        // getWindow() to the panel.
        setWindow(createWindow(definitions, factory));
        loginController.addListener(this);
    }

    @Override
    public void onLoginStateChanged(LoginState state) {
        switch (state) {
            case UNINITIALIZED:
            case APP_PRE_START:
            case APP_START:
            case UPWD_CREDENTIALS_GATHERING:
                ((BasePanel) getWindow()).setVisible(false);
                break;
            // Every other LoginState value makes the panel visible.
            default:
                ((BasePanel) getWindow()).setVisible(true);
        }
    }

    private BasePanel createWindow(ConfigDefinitions definitions, ComponentBuilder factory) {
        BasePanel panel = new BasePanel(factory, new DefaultButtonFactory());
        Container button = factory.createConfigPanel(definitions);
        panel.add(button);
        // The wrapper panel takes the config container's bounds, so it matches the content's
        // position and size.
        panel.setBounds(button.getBounds());
        panel.setVisible(false);
        return panel;
    }
}
