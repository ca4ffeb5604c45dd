/*
 * Lobby and server request failure codes, each carrying a human-readable message.
 */
package app.property;

public enum ErrorCode {
	ERROR("Error"),
	LOBBY_DOES_NOT_EXIST("Lobby does not exist"),
	CLIENT_ALREADY_JOINED("Client already joined"),
	INTEREST_NOT_FOUND("Interest not found"),
	INTEREST_ALREADY_REGISTERED("Interest is already registered"),
	CONNECTION_FAILED("Failed to establish connection to server"),
	REQUEST_SNAPSHOT_FAILED("Lobby snapshot failed"),
	PLAYER_NOT_FOUND("Player not found"),
	MAX_NO_OF_INTERESTS_REACHED("Max number of interests reached"),
	TIMED_OUT("Request timed out");

	private final String message;

	ErrorCode(String message) {
		this.message = message;
	}
	
	/**
	 * Returns the message instead of the constant name, so concatenation and logging show text
	 * like "Request timed out"; name() still yields the identifier.
	 */
	@Override
	public String toString() {
		return this.message;
	}
}
