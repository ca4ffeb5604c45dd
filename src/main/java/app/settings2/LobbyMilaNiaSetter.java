package app.settings2;

class LobbyMilaNiaSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbyMilaNiaSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The cash game lobby flag; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyMilaNiaEnabled(owner.parseBoolean(value));
	}
}
