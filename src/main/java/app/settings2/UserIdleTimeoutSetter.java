package app.settings2;

class UserIdleTimeoutSetter implements SettingApplier {
	final SettingsBinder owner;

	UserIdleTimeoutSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the session lifetime; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setSessionLifetimeMs(owner.parseLong(value));
	}
}
