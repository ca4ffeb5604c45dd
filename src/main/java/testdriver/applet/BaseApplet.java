/*
 * Swing applet lifecycle that boots the client. init reads client and lobby settings from the host
 * applet's configuration, opens a browser view and starts a LauncherInitializer session, which
 * later fills in gameClient and errorReporter. stop and destroy both run cleanUp, which stops the
 * client, strips listeners and replaces the root pane. hostApplet defaults to this applet but can
 * be swapped before init. Most failures are reported to the crash reporter when one exists,
 * otherwise logged, and then rethrown wrapped in RuntimeException.
 */
package testdriver.applet;

import app.browser.BrowserOptions;
import app.browser.BrowserView;
import app.browser.BrowserViewFactory;

import app.client.GameClient;
import app.client.PokerException;

import app.log.Logger2;

import app.settings2.ClientSettings;

import applet.config.ConfigurationBuilder;
import applet.config.LobbySettings;

import browserlaunch.AppletBrowserRegistry;
import browserlaunch.AppletClientEnvironment;

import crash.report.CrashReporter;
import crash.report.ReportType;

import java.applet.Applet;
import java.awt.IllegalComponentStateException;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * Base applet that sets up the client on init and cleans it up again on stop
 * and destroy.
 */
public class BaseApplet extends JApplet {

	/**
	 * Assigned by LauncherInitializer when the session creates the client; null before that and
	 * again after cleanUp.
	 */
	GameClient gameClient;

	/**
	 * Supplies configuration parameters and the browser registry in init; cleanUp sets it to null,
	 * which makes any later cleanUp skip the pane teardown.
	 */
	private Applet hostApplet = this;

	/**
	 * Stays null until LauncherInitializer sets it from the session connection, so failures before
	 * that point are only logged.
	 */
	CrashReporter errorReporter = null;

	public BaseApplet() {
	}

	/**
	 * Only affects init if called before it, since init is where hostApplet is read.
	 */
	public void setHostApplet(Applet hostApplet) {

		this.hostApplet = hostApplet;
	}

	public void init() {

		try {
			Logger2.getInstance().debug(this, "Calling init()");
			super.init();
			// Runs before the settings and session code so any parser factory created later picks
			// up the fixed implementation classes.
			configureXmlParsers();
			ClientSettings clientSettings = new ClientSettings();

			ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
			// Applet-level parameters fill ClientSettings; panel-level parameters fill
			// LobbySettings, whose feature flags then choose the browser view.
			configurationBuilder.buildAppletConfiguration(hostApplet).update(clientSettings);

			LobbySettings lobbySettings = new LobbySettings();
			configurationBuilder.buildAppletPanelConfiguration(hostApplet).update(lobbySettings);

			AppletBrowserRegistry browserRegistry = new AppletBrowserRegistry(hostApplet);
			BrowserView browser = buildBrowserView(lobbySettings.getFeatureFlags(), browserRegistry);
			// The native browser is opened before the session starts, and the same registry is
			// shared with the session.
			browser.openNative();
			new LauncherInitializer(this, clientSettings, lobbySettings, browser, new AppletClientEnvironment(hostApplet, this),
					browserRegistry).start();

		} catch (PokerException e) {
			// PokerException is logged as a second instance in the same JVM and not sent to the
			// crash reporter.
			Logger2.getInstance().error(this, "It's not allowed to start two instances in the same JVM.");
			rethrow(e);
		} catch (ThreadDeath td) {
			// ThreadDeath is logged and then wrapped and rethrown like the other failures.
			Logger2.getInstance().error(this, "Caught and ignored a ThreadDeath");
			rethrow(td);
		} catch (Throwable t) {
			// Every other Throwable is reported with its context message before being rethrown.
			reportError("Exception during Applet.init()", t);
			rethrow(t);
		}
	}

	private BrowserView buildBrowserView(BrowserOptions options, AppletBrowserRegistry browserRegistry) {

		return new BrowserViewFactory(options, browserRegistry).createView();
	}

	public void start() {

		// Only logs and delegates; the client itself is started from init.
		Logger2.getInstance().debug(this, "Calling start()");
		super.start();
	}

	public void stop() {

		try {
			Logger2.getInstance().debug(this, "Calling stop()");
			super.stop();
			// cleanUp runs on both stop and destroy; the second run finds gameClient and hostApplet
			// null and only logs.
			cleanUp();
			Logger2.getInstance().debug(this, "Finished stop()");
		} catch (Throwable t) {
			reportError("Exception during Applet.stop()", t);
			rethrow(t);
		}
	}

	public void destroy() {

		try {
			Logger2.getInstance().debug(this, "Calling destroy()");
			super.destroy();
			cleanUp();
			Logger2.getInstance().debug(this, "Finished destroy()");
		} catch (IllegalComponentStateException e) {
			Logger2.getInstance().warn(this, "Caught and ignored a IllegalComponentStateException");
		} catch (Throwable t) {
			reportError("Exception during Applet.destroy", t);
			rethrow(t);
		}
	}

	private void configureXmlParsers() {
		// Set up java to use the same parsers regardless of the operating
		// system.
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
				"com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
		System.setProperty("javax.xml.parsers.SAXParserFactory", "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl");
	}

	private void reportError(String msg, Throwable t) {

		// Until the session assigns errorReporter, only the message text reaches the debug log and
		// the stack trace is lost.
		if (errorReporter != null) {
			errorReporter.getSender(ReportType.APPLICATION).reportException(msg, t, true);
		} else {
			Logger2.getInstance().debug(this, t.getMessage());
		}
	}

	/**
	 * Always throws; the wrapping lets checked Throwables leave lifecycle methods that declare
	 * none.
	 */
	private void rethrow(Throwable t) {

		throw new RuntimeException(t);
	}

	// Stops the client and clears the applet's listeners and panes.
	private void cleanUp() {

		// A stop followed by destroy runs this twice, and each block below nulls what it tears
		// down so the second pass does nothing further.
		Logger2.getInstance().debug(this, "Cleaning up");

		if (gameClient != null) {
			// The client is stopped before it is shut down.
			gameClient.stop();
			gameClient.shutdown();
		}
		gameClient = null;

		if (hostApplet != null) {
			setLocale(Locale.ENGLISH);

			removeAllListeners();

			// Panes are emptied and then replaced with fresh ones, so the old client components
			// end up detached from this applet.
			getRootPane().getLayeredPane().removeAll();
			getRootPane().getContentPane().removeAll();
			getRootPane().setGlassPane(new JPanel());
			getRootPane().setLayeredPane(new JLayeredPane());
			getRootPane().setContentPane(new JPanel());
			getRootPane().removeAll();
			// The root pane itself is swapped last, after its parts were cleared.
			setRootPane(new JRootPane());
			hostApplet = null;
		}

		Logger2.getInstance().debug(this, "Finished cleaning up");
	}

	/**
	 * Removes every registered listener of each of the eleven kinds. Each loop walks the array
	 * snapshot returned by the getter, so removing entries while iterating skips none.
	 */
	private void removeAllListeners() {

		ComponentListener[] cls = getComponentListeners();
		for (int i = 0; i < cls.length; i++) {
			ComponentListener listener = cls[i];
			removeComponentListener(listener);

		}

		ContainerListener[] contls = getContainerListeners();
		for (int i = 0; i < contls.length; i++) {
			ContainerListener listener = contls[i];
			removeContainerListener(listener);
		}

		FocusListener[] fcls = getFocusListeners();
		for (int i = 0; i < fcls.length; i++) {
			FocusListener listener = fcls[i];
			removeFocusListener(listener);
		}

		HierarchyBoundsListener[] hierbls = getHierarchyBoundsListeners();
		for (int i = 0; i < hierbls.length; i++) {
			HierarchyBoundsListener listener = hierbls[i];
			removeHierarchyBoundsListener(listener);
		}

		HierarchyListener[] hls = getHierarchyListeners();
		for (int i = 0; i < hls.length; i++) {
			HierarchyListener listener = hls[i];
			removeHierarchyListener(listener);
		}

		InputMethodListener[] inpls = getInputMethodListeners();
		for (int i = 0; i < inpls.length; i++) {
			InputMethodListener listener = inpls[i];
			removeInputMethodListener(listener);
		}

		KeyListener[] kls = getKeyListeners();
		for (int i = 0; i < kls.length; i++) {
			KeyListener listener = kls[i];
			removeKeyListener(listener);
		}

		MouseListener[] mls = getMouseListeners();
		for (int i = 0; i < mls.length; i++) {
			MouseListener listener = mls[i];
			removeMouseListener(listener);
		}

		MouseMotionListener[] mmls = getMouseMotionListeners();
		for (int i = 0; i < mmls.length; i++) {
			MouseMotionListener listener = mmls[i];
			removeMouseMotionListener(listener);
		}

		MouseWheelListener[] mwls = getMouseWheelListeners();
		for (int i = 0; i < mwls.length; i++) {
			MouseWheelListener listener = mwls[i];
			removeMouseWheelListener(listener);
		}

		PropertyChangeListener[] pcls = getPropertyChangeListeners();
		for (int i = 0; i < pcls.length; i++) {
			PropertyChangeListener listener = pcls[i];
			removePropertyChangeListener(listener);
		}
	}

}
