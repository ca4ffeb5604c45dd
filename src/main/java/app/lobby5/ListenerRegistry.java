package app.lobby5;

/**
 * Adds and removes lobby listeners; addListener is the adding call.
 */
public interface ListenerRegistry {

	public void addListener(LobbyListener listener);
	public void removeListener(LobbyListener listener);

}
