/*
 * Runtime that opens the native interface and runs its event pump when asked.
 */
package app.browser;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

public class NativeEventPumpRuntime implements NativeRuntime {
	public void open() {
		NativeInterface.open();
	}
	
	public void pumpEvents() {
		NativeInterface.runEventPump();
	}
}
