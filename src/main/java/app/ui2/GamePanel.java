/*
 * Notification-layer component whose window is a ContentPanel holding game content, visible only
 * while logged in or reconnecting. Content arrives through setContent. A LoginController given to
 * setLoginController drives visibility through onLoginStateChanged, and dispose unregisters from
 * it. The component's state is a NoOpListener, which always reports active.
 */
package app.ui2;

import app.base.BaseComponent;
import app.base.WindowHandle;
import app.context.ComponentBuilder;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

import java.awt.Rectangle;

import javax.swing.JPanel;

public class GamePanel extends BaseComponent
        implements LoginStateListener
{
    private LoginController loginController;

    public GamePanel(ComponentBuilder context, Rectangle bounds, ChipsListener callback)
    {
        super(false, LAYER_NOTIFY, context.getResources());

        WindowHandle window = new ContentPanel(context, bounds, callback);
        setWindow(window);
        setState(new NoOpListener());
    }

    @Override
    public void resetState()
    {
        // The cast holds because the constructor installs a ContentPanel as the window.
        ContentPanel panels = (ContentPanel) getWindow();
        panels.setVisible(true);
    }

    public void setContent(JPanel content)
    {
        ContentPanel panels = (ContentPanel) getWindow();
        panels.addPanel(content);
    }

    public void setLoginController(LoginController loginController)
    {
        this.loginController = loginController;
        // Registers this panel, so login state changes start driving its visibility from now on.
        this.loginController.addListener(this);
    }

    public void onLoginStateChanged(LoginState currentState)
    {
        ContentPanel panels = (ContentPanel) getWindow();
        // Every other login state hides the content.
        boolean isVisible = currentState == LoginState.LOGGED_IN || currentState == LoginState.RECONNECTING;
        panels.setVisible(isVisible);
    }

    @Override
    public void dispose()
    {
        // Guards against dispose being called before any controller was set.
        if (loginController != null)
        {
            loginController.removeListener(this);
        }
    }
}
