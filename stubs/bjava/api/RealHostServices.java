/*
 * Stand-in for the external host program's services (bjava.api, see HostServices). Without that
 * host, the splash screen is the JVM's own (java -splash:...), and the host info is made from the
 * system properties.
 */
package bjava.api;

import java.awt.SplashScreen;

public class RealHostServices implements HostServices {
	public void hideSplashScreen() {
		SplashScreen splash;
		try {
			splash = SplashScreen.getSplashScreen();
		} catch (UnsupportedOperationException e) {
			// headless: there is no splash screen
			return;
		}
		if (splash != null && splash.isVisible()) {
			splash.close();
		}
	}

	public String getHostInfo(String productCode) {
		return productCode + " on " + System.getProperty("os.name") + " " + System.getProperty("os.version")
				+ ", Java " + System.getProperty("java.version");
	}
}
