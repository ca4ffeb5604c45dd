package app.settings2;

class TableAntispamMaxPolitenessSetter implements SettingApplier {
	final SettingsBinder owner;
	TableAntispamMaxPolitenessSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Parsed as long into the idle timeout; unparseable text sets it to 0.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setIdleTimeoutMs(owner.parseLong(value));
	}
}
