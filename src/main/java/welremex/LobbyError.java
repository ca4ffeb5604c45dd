/*
 * Lobby error kinds whose toString gives a readable message rather than the constant name.
 */
package welremex;

public enum LobbyError{
	META_DATA_DOES_NOT_EXIST("The meta data did not exist"),
	LOBBY_DOES_NOT_EXIST("The lobby did not exist"),
	ERROR("Error"),
	CONNECT_FAILED("Unable to create connection"),
	TIMED_OUT("Timed out");

	private final String message;

	LobbyError(String str) {
		message=str;
	}

	public String toString() {
		return message;
	}
}
