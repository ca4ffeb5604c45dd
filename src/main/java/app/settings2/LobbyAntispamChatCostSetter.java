package app.settings2;

class LobbyAntispamChatCostSetter implements SettingApplier {
	final SettingsBinder owner;
	LobbyAntispamChatCostSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the lobby antispam chat cost; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setLobbyAntispamChatCost(owner.parseLong(value));
	}
}
