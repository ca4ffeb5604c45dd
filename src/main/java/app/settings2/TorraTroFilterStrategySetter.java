package app.settings2;

class TorraTroFilterStrategySetter implements SettingApplier
{
	final SettingsBinder binder;

	TorraTroFilterStrategySetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The TorraTro query filter strategy is stored exactly as read, with no processing by the binder.
		settings.setTorraTroQueryFilterStrategy(string);
	}
}
