package app.settings2;

class SitAndGoCacheSizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	SitAndGoCacheSizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The sit-and-go subscription cache size is parsed as an int by the binder.
		settings.setSitAndGoCacheSize(this.binder.parseInt(string));
	}
}
