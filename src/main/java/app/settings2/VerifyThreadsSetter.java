package app.settings2;

class VerifyThreadsSetter implements SettingApplier {
	final SettingsBinder owner;
	VerifyThreadsSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case sets verifyThreads; anything else clears it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setVerifyThreads(owner.parseBoolean(value));
	}
}
