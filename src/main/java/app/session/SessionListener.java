package app.session;

public interface SessionListener {

	/**
	 * Returns the buy-in defaults for this lobby attribute and instance id.
	 */
	BuyInDefaults open(LobbyAttribute lobbyAttr, long instanceId);

	void register(BuyInDefaults buyInDefaults);

	void shutdown();
}
