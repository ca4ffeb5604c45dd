package app.lobby5;

/**
 * Adds and removes lobby listeners; report is the adding call.
 */
public interface ListenerRegistry {

	public void report(LobbyListener listener);
	public void removeListener(LobbyListener listener);

}
