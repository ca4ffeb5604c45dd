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
		// The minimum seat count is parsed as an int by the binder.
		settings.setMinSeats(this.binder.parseInt(string));
	}
}
