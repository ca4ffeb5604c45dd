package app.settings2;

class RingLobbyConnectionSetter implements SettingApplier {
	final SettingsBinder owner;
	RingLobbyConnectionSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The ring lobby connection flag, as ClientSettingsConfigurer sets it; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setRingLobbyConnectionEnabled(owner.parseBoolean(value));
	}
}
