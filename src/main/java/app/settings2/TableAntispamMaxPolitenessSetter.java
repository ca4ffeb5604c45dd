package app.settings2;

class TableAntispamMaxPolitenessSetter implements SettingApplier {
	final SettingsBinder owner;
	TableAntispamMaxPolitenessSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the table antispam max politeness; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTableAntispamMaxPoliteness(owner.parseLong(value));
	}
}
