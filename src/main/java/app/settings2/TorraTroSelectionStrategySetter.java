package app.settings2;

class TorraTroSelectionStrategySetter implements SettingApplier
{
	final SettingsBinder binder;

	TorraTroSelectionStrategySetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The TorraTro table selection strategy is stored exactly as read, with no processing by the binder.
		settings.setTorraTroTableSelectionStrategy(string);
	}
}
