package app.settings2;

class TableAntispamBlockThresholdSetter implements SettingApplier {
	final SettingsBinder owner;
	TableAntispamBlockThresholdSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the reconnect timeout; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setReconnectTimeoutMs(owner.parseLong(value));
	}
}
