package app.settings2;

class ReporterProblemsPerTimeFrameSetter implements SettingApplier {
	final SettingsBinder owner;
	ReporterProblemsPerTimeFrameSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as int into edtProblemsPerTimeFrame; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setEdtProblemsPerTimeFrame(owner.parseInt(value));
	}
}
