/*
 * A ClientSession for the standalone client. Its handler provider is a FeatureListBuilder built
 * from the title, the frame container, the session context, the server info, the game controller
 * and the lobby settings. It adds no work of its own to context setup or initialization.
 */
package testdriver.application;

import app.browser.BrowserView;
import app.frame.FeatureListBuilder;
import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.milania.MilaNiaBootstrap;
import app.client3.ClientContextView;
import app.settings2.ClientSettings;

import applet.config.LobbySettings;

import browserlaunch.BrowserRegistry;
import browserlaunch.ClientEnvironment;

import session.ClientSession;

class PokerSession extends ClientSession {
    private final LobbySettings lobbySettings;
    private final String title;

    public PokerSession(final ClientSettings clientSettings,
            final LobbySettings lobbySettings,
            final BrowserView browserWindow,
            final String title,
            final ClientEnvironment environment,
            final BrowserRegistry browserRegistry) {
        super(clientSettings, lobbySettings, browserWindow, environment,
                browserRegistry);
        // Kept for createHandlerProvider, which passes it to the FeatureListBuilder.
        this.lobbySettings = lobbySettings;
        this.title = title;
    }

    @Override
    protected HandlerProvider createHandlerProvider(final ClientContextView contextView,
            final FrameContainer container,
            final MilaNiaBootstrap milaNiaBootstrap) {
        return new FeatureListBuilder(title, container, getSessionContext(),
                contextView.getServerInfo(),
                milaNiaBootstrap.getGameController(), lobbySettings);
    }

    @Override
    protected void initializeContext(final ClientContextView contextView) {
    }

    @Override
    protected void initialize() {
    }
}
