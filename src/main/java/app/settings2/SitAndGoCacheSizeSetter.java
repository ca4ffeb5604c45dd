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
		// The default seat count is parsed as an int by the binder.
		settings.setDefaultSeats(this.binder.parseInt(string));
	}
}
