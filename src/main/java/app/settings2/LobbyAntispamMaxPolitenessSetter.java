package app.settings2;

class LobbyAntispamMaxPolitenessSetter implements SettingApplier {
	final SettingsBinder owner;

	LobbyAntispamMaxPolitenessSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the lobby antispam max politeness; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyAntispamMaxPoliteness(owner.parseLong(value));
	}
}
