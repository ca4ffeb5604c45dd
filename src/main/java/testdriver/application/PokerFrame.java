/*
 * Starts the standalone client by parsing the command line and building client and lobby settings
 * from the configuration file. It then either runs the patcher or opens a browser view and starts
 * a session. StartupTask creates the session on the Swing event thread, while the launching thread
 * goes on to pump native browser events. main and xmain differ only in the HostServices they pass,
 * and each failure during start is routed to the default uncaught-exception handler.
 */
package testdriver.application;

import app.action3.ExternalCommandAction;
import app.browser.BrowserOptions;
import app.browser.BrowserView;
import app.browser.BrowserViewFactory;
import app.settings2.ClientSettings;

import applet.config.ConfigurationBuilder;
import applet.config.LobbySettings;

import bjava.api.HostServices;
import bjava.api.MockHostServices;
import bjava.api.RealHostServices;

import browserlaunch.BrowserRegistry;
import browserlaunch.DefaultBrowserRegistry;
import browserlaunch.StandaloneClientEnvironment;

import forms.FormBuilder;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

public class PokerFrame {
    public PokerFrame(final String brand, final BrowserView browserView,
            final ClientSettings settings, final LobbySettings lobbySettings,
            final BrowserRegistry browserRegistry) {
        // Building the session starts it at once; the brand becomes its title.
        new PokerSession(settings, lobbySettings, browserView, brand,
                new StandaloneClientEnvironment(settings.getPatcherExecutable(), settings,
                        lobbySettings), browserRegistry).start();
    }

    private static void start(final String[] args,
            final HostServices hostServices) {
        // Installed first, so any later failure in start reaches CrashHandler through startSafely.
        installCrashHandler();
        final ClientSettings settings = new ClientSettings();
        final Map argsMap = PokerFrame.parseArgs(args);

        final String configPath = LaunchOptions.getConfigPath(argsMap);
        final String brand = LaunchOptions.getBrand(argsMap);
        final String directory = LaunchOptions.getDirectory(argsMap);

        final ConfigurationBuilder configBuilder = new ConfigurationBuilder();
        configBuilder.buildServerConfiguration(configPath, argsMap)
                .update(settings);

        final LobbySettings lobbySettings = new LobbySettings();
        configBuilder.buildSimpleConfiguration(configPath).update(
                lobbySettings);

        // Without a directory from -dir or P5_DIR, the client does not launch; instead it runs the
        // patcher executable named in the settings.
        if (!isSet(directory)) {
            runPrelaunch(settings.getPatcherExecutable());
        } else {
            launch(brand, settings, hostServices, lobbySettings);
        }
    }

    private static void launch(final String brand,
            final ClientSettings settings, final HostServices hostServices,
            final LobbySettings lobbySettings) {
        final BrowserRegistry browserRegistry = new DefaultBrowserRegistry();
        final BrowserView browserView = createFrame(
                lobbySettings.getFeatureFlags(), browserRegistry);
        // The native window opens before the startup task is queued, and pumpNativeEvents then
        // runs on this thread, so StartupTask runs on the event thread rather than this one.
        browserView.openNative();
        SwingUtilities.invokeLater(new StartupTask(brand, browserView,
                settings, lobbySettings, browserRegistry, hostServices));
        browserView.pumpNativeEvents();
    }

    private static BrowserView createFrame(final BrowserOptions flags,
            final BrowserRegistry registry) {
        return new BrowserViewFactory(flags, registry).createView();
    }

    private static void runPrelaunch(final String patcherExecutable) {
        new ExternalCommandAction(patcherExecutable).refresh();
    }

    private static boolean isSet(final String value) {
        // An empty string would count as set, but parseArgs has already turned empty values into
        // null.
        return (value != null);
    }

    private static Map parseArgs(final String[] args) {
        return nullifyEmptyValues(new FormBuilder()
                .field("-dir", "")
                .field("-config", "")
                .field("-logDir", "")
                .field("-lang", "")
                .field("-brand", "JPC5")
                .build()
                .resolve(args));
    }

    /**
     * Rewrites the entries in place and returns the same map; each value must be a non-null
     * String, and empty ones become null so LaunchOptions falls back to environment variables.
     */
    private static Map nullifyEmptyValues(final Map rawValues) {
        final Set entries = rawValues.entrySet();
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getValue()).equals("")) {
                entry.setValue(null);
            }
        }
        return rawValues;
    }

    private static void installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    public static void main(final String[] args) {
        startSafely(args, new MockHostServices());
    }

    public static void xmain(final String[] args) {
        startSafely(args, new RealHostServices());
    }

    private static void startSafely(final String[] args,
            final HostServices services) {
        try {
            start(args, services);
        } catch (final Throwable t) {
            // Once start has run installCrashHandler, this is the CrashHandler, which exits the
            // process; with no default handler the failure is rethrown inside a RuntimeException.
            final Thread.UncaughtExceptionHandler instance = Thread.getDefaultUncaughtExceptionHandler();
            if (instance != null) {
                instance.uncaughtException(Thread.currentThread(), t);
            } else {
                throw new RuntimeException(t);
            }
        }
    }
}
