package app.settings2;

class LobbySngsSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbySngsSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The sit-and-go lobby flag; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbySngsEnabled(owner.parseBoolean(value));
	}
}
