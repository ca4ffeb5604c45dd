package app.settings2;

class LobbyAntispamBlockThresholdSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbyAntispamBlockThresholdSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the lobby antispam block threshold; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyAntispamBlockThreshold(owner.parseLong(value));
	}
}
