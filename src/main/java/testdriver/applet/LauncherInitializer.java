/*
 * ClientSession subclass that ties the session back to its BaseApplet. When the session
 * initializes the client, it gives the applet its connection as crash reporter and switches Swing
 * to the cross-platform look and feel. It then records whether this code may read system
 * properties and write the default settings file, and stores the new game client on the applet. It
 * also supplies a resize-based handler provider and focuses the applet on request.
 */
package testdriver.applet;

import app.browser.BrowserView;

import app.client3.ClientContextView;

import app.milania.MilaNiaBootstrap;

import app.frame.FrameContainer;
import app.frame.HandlerProvider;
import app.frame.ResizeHandlerProvider;

import app.settings.SettingsLocations;

import app.settings2.ClientSettings;

import applet.config.LobbySettings;

import browserlaunch.AppletClientEnvironment;
import browserlaunch.BrowserRegistry;

import session.ClientSession;

import javax.swing.UIManager;

class LauncherInitializer extends ClientSession {

	final BaseApplet applet;

	public LauncherInitializer(BaseApplet applet, ClientSettings clientSettings, LobbySettings lobbySettings, BrowserView browser,
			AppletClientEnvironment clientEnvironment, BrowserRegistry browserRegistry) {

		super(clientSettings, lobbySettings, browser, clientEnvironment, browserRegistry);
		this.applet = applet;
	}

	@Override
	protected HandlerProvider createHandlerProvider(ClientContextView context, FrameContainer container, MilaNiaBootstrap milaNiaBootstrap) {

		return new ResizeHandlerProvider(context.getGameLogic());
	}

	@Override
	protected void initializeClient(ClientContextView context) {

		// From here on, failures caught in the applet's lifecycle methods go to the crash reporter
		// instead of the debug log.
		applet.errorReporter = context.getConnection();
		setLookAndFeel();
		context.getServerInfo().setCertificateAccepted(checkSecurityAccess());
		applet.gameClient = createGameClient();
	}

	@Override
	protected void focusApplet() {

		applet.requestFocus();
		applet.repaint();
	}

	private void setLookAndFeel() {

		try {
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception e) {
			// The original exception is dropped; only this message reaches the caller.
			throw new RuntimeException("Problem with setting look and feel");
		}
	}

	private boolean checkSecurityAccess() {

		SecurityManager secMan = System.getSecurityManager();
		try {
			secMan.checkPropertiesAccess();
			// Both property access and writing the default settings location must pass for the
			// certificate to count as accepted; either SecurityException gives false.
			secMan.checkWrite(SettingsLocations.getDefaultSettingsName());
		} catch (SecurityException se) {
			return false;
		}
		return true;
	}
}
