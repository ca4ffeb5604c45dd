package app.settings2;

class PreseatWelcomeDelaySetter implements SettingApplier {
	final SettingsBinder owner;
	PreseatWelcomeDelaySetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as int into preseatWelcomeDialogDelay; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setPreseatWelcomeDialogDelay(owner.parseInt(value));
	}
}
