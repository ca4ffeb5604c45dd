/*
 * Dialog component that follows a LoginController and shows its window only while the login state
 * is RECONNECTING, hiding it for every other state. resetState hides the window and registers the
 * dialog as a listener, so state changes reach it only after that call.
 */
package dialog2;

import app.base.BaseComponent;
import app.base.BaseController;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import lingo.MessageProvider;

public class ReconnectDialog extends BaseComponent implements LoginStateListener {

  private LoginController controller;

  public ReconnectDialog(
      DialogPanel panel,
      MessageProvider messageProvider,
      BaseController controller,
      Integer layer,
      LoginController loginState) {

    super(false, layer, messageProvider);
    // The field holds the LoginController; the BaseController parameter, though named controller,
    // goes only to setState below.
    this.controller = loginState;

    setState(controller);
    setWindow(panel);
  }

  @Override
  public void resetState() {
    getWindow().setVisible(false);
    // Registration happens here rather than in the constructor, so the dialog receives login state
    // changes only once resetState has run.
    controller.addListener(this);
  }

  @Override
  public void onLoginStateChanged(final LoginState state) {

    // RECONNECTING shows the window; every other state hides it.
    switch (state) {

      case LOGGED_IN:
        hide2();
        break;

      case RECONNECTING:
        show2();
        break;

      default:
        hide2();
    }
  }
}
