package app.settings2;

class TokenEnabledSetter implements SettingApplier {
	final SettingsBinder owner;
	TokenEnabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Token login flag, read by TokenProviderAdapter.isReady; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTokenEnabled(owner.parseBoolean(value));
	}
}
