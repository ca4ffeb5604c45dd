package app.settings2;

class LobbyTrialGamesSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbyTrialGamesSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The trial games lobby flag; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyTrialGamesEnabled(owner.parseBoolean(value));
	}
}
