package app.settings2;

class ViewLayerSetter implements SettingApplier {
	final SettingsBinder owner;
	ViewLayerSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case enables debugViewLayer; anything else disables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setDebugViewLayer(owner. parseBoolean(value));
	}
}
