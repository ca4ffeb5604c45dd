package app.settings2;

class SupervisorServiceEnabledSetter implements SettingApplier
{
	final SettingsBinder binder;

	SupervisorServiceEnabledSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Auto login is on only when the processed value reads "true", ignoring case.
		settings.setAutoLogin(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
