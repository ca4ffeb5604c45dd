/*
 * Connects the lobby mini-menu to the balance widget and the lobby connection. It uses
 * LobbyButtons as its window and an AccountBalanceWidget as its state provider. Button actions
 * come back through onAction, and onActivate rewrites the nickname label and the balance button
 * text. A balance click sends a request only while the widget is idle.
 */
package app.lobby6;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.lobby.LobbyController;
import app.lobby5.LobbyConnection;
import app.login.LoginController;
import definitions.ConfigDefinitions;

public class LobbyPanel extends BaseComponent implements ActionHandler, VisibilityListener {
    private boolean playMode;
    private LobbyConnection lobbyConnection;
    private final LobbyController closer;

    public LobbyPanel(LobbyConnection lobbyConnection, ConfigDefinitions l, LoginController s, GameModel info,
                      ComponentBuilder b, boolean playMode, LobbyController cloer) {
        super(false, LAYER_NOTIFY, b.getResources());
        this.closer = cloer;

        // Chooses which lobby connection call requestBalance makes.
        setPlayMode(playMode);

        this.lobbyConnection = lobbyConnection;

        LobbyButtons buttons = new LobbyButtons(this, b);
        setWindow(buttons);

        // The widget gets this panel as its listener and the same play flag. It is set as the
        // state provider before layoutButtons, which reads it for its bounds.
        AccountBalanceWidget controller = new AccountBalanceWidget(this, s, info, b.getResources(), playMode);
        setState(controller);

        buttons.layoutButtons(l);
    }

    public void setPlayMode(boolean playMode) {
        this.playMode = playMode;
    }

    private void refreshBalance() {
        AccountBalanceWidget controller = (AccountBalanceWidget) getStateProvider();
        String text = controller.getBalanceText();
        LobbyButtons window = (LobbyButtons) getWindow();

        // When the full text is wider than the button, the shorter display text is used without a
        // second width check.
        if (!window.fitsWidth(text)) {
            text = ((AccountBalanceWidget) getStateProvider()).getDisplayText();
        }
        ((LobbyButtons) getWindow()).setButtonText(text);
    }

    public void onAction(String action) {
        // Clicks are ignored while a request, a balance or an error is showing, because only the
        // idle state passes.
        if (action.equals("ACTION_REQUEST_ACCOUNT_BALANCE") && ((AccountBalanceWidget) getStateProvider()).isIdle()) {
            requestBalance();
        } else if (action.equals("ACTION_REQUEST_SETTINGS_DIALOG")) {
            // The settings action switches the lobby to tournaments through the LobbyController.
            closeDialog();
        }
    }

    /**
     * In play mode, calls requestPlayMoneyBalance; otherwise requestRealMoneyBalance; then the
     * widget starts its timeout.
     */
    private void requestBalance() {
        // beginRequest runs after the request is sent. The widget was idle, which onAction already
        // checked, so it starts the timeout.
        if (playMode) {
            lobbyConnection.requestPlayMoneyBalance(null);
        } else {
            lobbyConnection.requestRealMoneyBalance((Object) null);
        }
        ((AccountBalanceWidget) getStateProvider()).beginRequest();
    }

    private void closeDialog() {
        closer.activateTournaments();
    }

    @Override
    public void onActivate() {
        AccountBalanceWidget controller = (AccountBalanceWidget) getStateProvider();
        // The nickname and the balance text are both refreshed on every activation.
        String nickName = controller.getNickName();
        ((LobbyButtons) getWindow()).setLabelText(nickName);

        refreshBalance();
    }

}
