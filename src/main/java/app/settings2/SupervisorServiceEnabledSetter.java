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
		// The supervisor service is on only when the processed value reads "true", ignoring case.
		settings.setSupervisorServiceEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
