/*
 * Stand-in for the external host program's test double (bjava.api, see HostServices), used by
 * PokerFrame.main when no host is running: there is no splash screen to hide, and the host info
 * says so. It remembers whether the client asked to hide the splash screen.
 */
package bjava.api;

public class MockHostServices implements HostServices {
	private boolean splashHidden;

	public void hideSplashScreen() {
		splashHidden = true;
	}

	public boolean isSplashHidden() {
		return splashHidden;
	}

	public String getHostInfo(String productCode) {
		return productCode + " (no host)";
	}
}
