package app.settings2;

class TableAntispamEnabledSetter implements SettingApplier {
	final SettingsBinder owner;
	TableAntispamEnabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Turns the table chat politeness limiter on (ScreenFactory); only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTableAntispamEnabled(owner.parseBoolean(value));
	}
}
