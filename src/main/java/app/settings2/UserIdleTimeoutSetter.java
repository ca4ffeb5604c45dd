package app.settings2;

class UserIdleTimeoutSetter implements SettingApplier {
	final SettingsBinder owner;

	UserIdleTimeoutSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the user idle timeout; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setUserIdleTimeoutMs(owner.parseLong(value));
	}
}
