/*
 * Error kinds, each carrying a readable message that toString returns in place of the constant
 * name.
 */
package welremex;

public enum GameContainerError {
	GAME_CONTAINER_NOT_FOUND("Gamecontainer not found"),
	NO_INFO_AVAILABLE("No info available"),
	GAME_CONTAINER_UNREACHABLE("Gamecontainer unreachable"),
	CONNECT_FAILED("Connect failed"),
	TIMED_OUT("Request timed out"),
	ERROR("General error");

	private final String message;

	GameContainerError(String str) {
		message=str;
	}

	public String toString() {
		return message;
	}
}
