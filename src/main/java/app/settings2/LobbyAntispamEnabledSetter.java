package app.settings2;

class LobbyAntispamEnabledSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbyAntispamEnabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case enables the lobby antispam; anything else disables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyAntispamEnabled(owner.parseBoolean(value));
	}
}
