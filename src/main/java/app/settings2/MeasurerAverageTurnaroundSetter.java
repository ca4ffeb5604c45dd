package app.settings2;

class MeasurerAverageTurnaroundSetter implements SettingApplier {
	final SettingsBinder owner;
	MeasurerAverageTurnaroundSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into edtAverageTurnaroundThreshold; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setEdtAverageTurnaroundThreshold(owner.parseLong(value));
	}
}
