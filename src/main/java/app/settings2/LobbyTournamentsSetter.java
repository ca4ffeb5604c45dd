package app.settings2;

class LobbyTournamentsSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbyTournamentsSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The tournament lobby flag; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyTournamentsEnabled(owner.parseBoolean(value));
	}
}
