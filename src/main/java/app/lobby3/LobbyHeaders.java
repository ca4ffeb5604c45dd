package app.lobby3;

/**
 * Holds the header attributes produced by LobbyHeaderFactory for the lobby lists.
 */
public class LobbyHeaders {

	private Attributes2 data;

	LobbyHeaders(Attributes2 data) {
		this.data = data;
	}

	public Attributes2 getData() {
		return data;
	}
}
