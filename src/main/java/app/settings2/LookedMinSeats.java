package app.settings2;

class LookedMinSeats implements SettingApplier
{
	final SettingsBinder binder;

	LookedMinSeats(SettingsBinder object)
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
