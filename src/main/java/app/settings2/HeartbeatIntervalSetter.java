package app.settings2;

class HeartbeatIntervalSetter implements SettingApplier
{
	final SettingsBinder binder;

	HeartbeatIntervalSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The delay in milliseconds is parsed as an int by the binder.
		settings.setHandDelayMs(this.binder.parseInt(string));
	}
}
