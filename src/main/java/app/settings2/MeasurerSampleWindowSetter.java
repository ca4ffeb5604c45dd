package app.settings2;

class MeasurerSampleWindowSetter implements SettingApplier {
	final SettingsBinder owner;
	MeasurerSampleWindowSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as int into edtSampleWindowMaxSize; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setEdtSampleWindowMaxSize(owner.parseInt(value));
	}
}
