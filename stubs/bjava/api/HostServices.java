/*
 * Stand-in for the API of the external host program that can start the client through
 * PokerFrame.xmain (package bjava.api; not part of this project and not served by any registry).
 * Only the two calls the client makes (StartupTask) are here.
 */
package bjava.api;

public interface HostServices {
	/** Takes down the host's splash screen once the client window is up. */
	void hideSplashScreen();

	/** Describes the host the client runs in, for the given product code. */
	String getHostInfo(String productCode);
}
