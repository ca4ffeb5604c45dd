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
		// The maximum seat count is parsed as an int by the binder.
		settings.setMaxSeats(this.binder.parseInt(string));
	}
}
