/*
 * Declares one no-argument refresh callback for implementers to provide.
 */
package app.sessions;

public interface Refreshable {
	void refresh();
}
