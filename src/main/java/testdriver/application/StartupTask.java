package testdriver.application;

import app.browser.BrowserView;
import app.settings2.ClientSettings;

import applet.config.LobbySettings;

import bjava.api.HostServices;

import browserlaunch.BrowserRegistry;

/**
 * Runs on the Swing event thread. The session is started before the splash screen is hidden, so
 * the splash stays up until PokerSession.start returns.
 */
final class StartupTask implements Runnable {
    final String brand;
    final BrowserView window;
    final ClientSettings config;
    final LobbySettings settings;
    final BrowserRegistry resources;
    final HostServices host;

    StartupTask(final String brand, final BrowserView window,
            final ClientSettings config, final LobbySettings settings,
            final BrowserRegistry resources, final HostServices host) {
        this.brand = brand;
        this.window = window;
        this.config = config;
        this.settings = settings;
        this.resources = resources;
        this.host = host;
    }

    public void run() {
        new PokerFrame(brand, window, config, settings, resources);
        host.hideSplashScreen();
        host.getHostInfo("JPC5");
    }

}
