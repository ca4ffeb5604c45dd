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
		// The heartbeat interval in seconds is parsed as an int by the binder.
		settings.setHeartbeatInterval(this.binder.parseInt(string));
	}
}
