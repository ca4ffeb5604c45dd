package app.settings2;

class ExceptionsDialogSetter implements SettingApplier {
	final SettingsBinder owner;
	ExceptionsDialogSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case enables the exceptions dialog; anything else disables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setExceptionsDialogEnabled(owner.parseBoolean(value));
	}
}
