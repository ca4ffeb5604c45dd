package app.settings2;

class HeartbeatEnabledSetter implements SettingApplier
{
	final SettingsBinder binder;

	HeartbeatEnabledSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The heartbeat is enabled only when the processed value reads "true", ignoring case.
		settings.setHeartbeatEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
