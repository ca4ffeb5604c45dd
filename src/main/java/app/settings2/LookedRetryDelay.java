package app.settings2;

class LookedRetryDelay implements SettingApplier
{
	final SettingsBinder binder;

	LookedRetryDelay(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The retry delay is parsed as a long in milliseconds by the binder.
		settings.setRetryDelayMs(this.binder.parseLong(string));
	}
}
