/*
 * Runs on the Swing event thread, queued by PokerFrame.launch. It creates the PokerFrame, which
 * starts the session, and then tells the host services to hide the splash screen.
 */
package testdriver.application;

import app.browser.BrowserView;
import app.settings2.ClientSettings;

import applet.config.LobbySettings;

import bjava.api.HostServices;

import browserlaunch.BrowserRegistry;

final class StartupTask implements Runnable {
    final String brand;
    final BrowserView window;
    final ClientSettings clientSettings;
    final LobbySettings lobbySettings;
    final BrowserRegistry browserRegistry;
    final HostServices host;

    StartupTask(final String brand, final BrowserView window,
            final ClientSettings clientSettings, final LobbySettings lobbySettings,
            final BrowserRegistry browserRegistry, final HostServices host) {
        this.brand = brand;
        this.window = window;
        this.clientSettings = clientSettings;
        this.lobbySettings = lobbySettings;
        this.browserRegistry = browserRegistry;
        this.host = host;
    }

    public void run() {
        new PokerFrame(brand, window, clientSettings, lobbySettings, browserRegistry);
        // The splash stays up until the session has been created, since this call follows the
        // constructor.
        host.hideSplashScreen();
        host.getHostInfo("JPC5");
    }

}
