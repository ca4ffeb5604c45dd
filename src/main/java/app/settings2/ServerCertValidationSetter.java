package app.settings2;

class ServerCertValidationSetter implements SettingApplier {
	final SettingsBinder owner;
	ServerCertValidationSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Disables server certificate validation (GameClient.initialize); only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setServerCertValidationDisabled(owner.parseBoolean(value));
	}
}
