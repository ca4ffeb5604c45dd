/*
 * Runtime for platforms without native browser setup; both hooks do nothing.
 */
package app.browser;

public class NoOpRuntime implements NativeRuntime {
	public void open() {
		// no-op
	}
	
	public void pumpEvents() {
		// no-op
	}
}
