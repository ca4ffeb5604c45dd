package app.settings2;

class MeasurerSampleWindowSetter implements SettingApplier {
	final SettingsBinder owner;
	MeasurerSampleWindowSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as int into reconnectAttempts; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setReconnectAttempts(owner.parseInt(value));
	}
}
