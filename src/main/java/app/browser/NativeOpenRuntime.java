/*
 * Runtime that opens the native interface but does nothing when asked to pump events.
 */
package app.browser;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

public class NativeOpenRuntime implements NativeRuntime {
	public void open() {
		NativeInterface.open();
	}
	
	public void pumpEvents() {
		// no-op
	}
}
