package app.settings2;

class TorraTroCacheSizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	TorraTroCacheSizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The TorraTro subscription cache size is parsed as an int by the binder.
		settings.setTorraTroCacheSize(this.binder.parseInt(string));
	}
}
