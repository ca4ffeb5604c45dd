/*
 * Read-only view of a lobby's numeric id and its name.
 */
package welremex;

public interface LobbyInfo {
	long getId();

	String getName();
}
