/*
 * Builds the lobby's table area: a TableCardPanel as window, a LobbyContent state, and a
 * LobbyPresenter wired to the model and the context's game logic. It adds one plain browser
 * component per game category, each sized to the given bounds, then picks the listener that
 * receives those cards after login. dispose tears this down: it closes the presenter, drops its
 * references and empties the panel's card map.
 */
package ui.lobby;

import app.base.BaseComponent;
import app.browser.BrowserView;
import app.client2.GameModel;
import app.client3.ClientContextView;
import app.context.ComponentBuilder;
import app.lobby5.GameCategory;
import app.link.LinkSender;
import app.startpane.StartPaneController;
import content.loader.ContentRequester;
import definitions.ConfigDefinitions;
import linkmap.NoOpResultListener;
import linkmap.ResultListener;

import java.awt.Rectangle;

public class LobbyTableView extends BaseComponent {

    private BrowserView browserView;
    private LobbyPresenter presenter;

    public LobbyTableView(BrowserView view, ComponentBuilder builder, GameModel model, LinkSender channel, ClientContextView context,
            Rectangle bounds, ConfigDefinitions config) {

        super(builder.getResources());
        browserView = view;
        setWindow(new TableCardPanel(builder, bounds, config));
        setState(new LobbyContent());
        // The panel must already be set as window, since the presenter is given it through
        // getWindow.
        presenter = new LobbyPresenter((TableCardPanel) getWindow(), model, context.getGameLogic());
        // Cards are added before setTableView, so the five categories exist by the time a login
        // event asks the panel for them.
        applyBounds(bounds);
        ResultListener tableView = createTableView(channel);
        presenter.setTableView(tableView);

    }

    private ResultListener createTableView(LinkSender channel) {
        ResultListener tableView = new NoOpResultListener();

        // With no plain browser available the no-op listener stays; otherwise an enabled plain
        // browser picks ContentRequester and a disabled one StartPaneController.
        if (browserView.getOptions().isPlainBrowserAvailable()) {
            if (browserView.getOptions().isPlainBrowserEnabled()) {
                tableView = new ContentRequester(channel);
            } else {
                tableView = new StartPaneController(channel);
            }
        }

        return tableView;
    }

    private void applyBounds(Rectangle bounds) {
        ((TableCardPanel) getWindow()).addCard(GameCategory.CASH, browserView.createPlainComponent(bounds));
        ((TableCardPanel) getWindow()).addCard(GameCategory.SCHEDULED, browserView.createPlainComponent(bounds));
        ((TableCardPanel) getWindow()).addCard(GameCategory.SIT_AND_GO, browserView.createPlainComponent(bounds));
        ((TableCardPanel) getWindow()).addCard(GameCategory.TRIAL, browserView.createPlainComponent(bounds));
        ((TableCardPanel) getWindow()).addCard(GameCategory.QUICK_SEAT, browserView.createPlainComponent(bounds));
    }

    @Override
    public void dispose() {
        super.dispose();

        // Closing unregisters the presenter from the lobby selection and the login controller.
        presenter.close();
        presenter = null;
        browserView = null;
        ((TableCardPanel) getWindow()).clear();
    }

}
