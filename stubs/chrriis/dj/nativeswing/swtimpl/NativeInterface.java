/*
 * Stand-in for the embedded browser library (DJ Native Swing), which no registry serves.
 * Only the members that app.browser calls are present. The stand-in browser renders with Swing,
 * so there is no native peer to start and no native event loop besides Swing's own.
 */
package chrriis.dj.nativeswing.swtimpl;

public class NativeInterface {
	private static volatile boolean open;

	private NativeInterface() {
	}

	/**
	 * Opens the interface; native components can be created afterwards.
	 */
	public static void open() {
		open = true;
	}

	/**
	 * Runs the event pump of the interface. The stand-in's components are Swing components whose
	 * events the Swing event thread dispatches, so this returns once the interface is known to be
	 * open.
	 */
	public static void runEventPump() {
		if (!open) {
			throw new IllegalStateException("The native interface is not open");
		}
	}
}
