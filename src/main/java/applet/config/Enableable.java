/*
 * Lets callers ask whether something is enabled; LobbySettings answers with its lobby-enabled
 * flag.
 */
package applet.config;

public interface Enableable {

	boolean isEnabled();
}
