package app.settings2;

class EdtDiagnosticsEnabledSetter implements SettingApplier {
	final SettingsBinder owner;
	EdtDiagnosticsEnabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Starts the EDT monitor (MilaNiaBootstrap.runStartupChecks); only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setEdtDiagnosticsEnabled(owner.parseBoolean(value));
	}
}
