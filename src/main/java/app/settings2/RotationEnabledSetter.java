package app.settings2;

class RotationEnabledSetter implements SettingApplier {
	final SettingsBinder owner;
	RotationEnabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Binds the Ctrl+Left/Right table rotation keys (KeyBindingFeature); only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTableRotationEnabled(owner.parseBoolean(value));
	}
}
