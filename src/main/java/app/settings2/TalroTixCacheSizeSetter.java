package app.settings2;

class TalroTixCacheSizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	TalroTixCacheSizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The TalroTix subscription cache size is parsed as an int by the binder.
		settings.setTalroTixCacheSize(this.binder.parseInt(string));
	}
}
