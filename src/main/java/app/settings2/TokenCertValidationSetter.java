package app.settings2;

class TokenCertValidationSetter implements SettingApplier {
	final SettingsBinder owner;
	TokenCertValidationSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The flag TokenServiceClient passes when opening the token service connection; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTokenCertValidationDisabled(owner.parseBoolean(value));
	}
}
