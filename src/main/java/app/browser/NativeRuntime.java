/*
 * Hooks for native browser setup, which views call through openNative and pumpNativeEvents.
 */
package app.browser;

public interface NativeRuntime {
	void open();
	void pumpEvents();
}
