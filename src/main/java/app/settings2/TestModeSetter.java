package app.settings2;

class TestModeSetter implements SettingApplier {
	final SettingsBinder owner;
	TestModeSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case enables testMode; anything else disables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTestMode(owner.parseBoolean(value));
	}
}
