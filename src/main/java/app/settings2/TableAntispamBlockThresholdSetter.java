package app.settings2;

class TableAntispamBlockThresholdSetter implements SettingApplier {
	final SettingsBinder owner;
	TableAntispamBlockThresholdSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the table antispam block threshold; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTableAntispamBlockThreshold(owner.parseLong(value));
	}
}
