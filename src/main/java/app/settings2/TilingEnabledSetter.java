package app.settings2;

class TilingEnabledSetter implements SettingApplier {
	final SettingsBinder owner;
	TilingEnabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Shows the tile button on the tables (table.TableController.isTilingEnabled); only "true" in any case enables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setTilingEnabled(owner.parseBoolean(value));
	}
}
