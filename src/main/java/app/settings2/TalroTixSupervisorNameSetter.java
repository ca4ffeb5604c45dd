package app.settings2;

class TalroTixSupervisorNameSetter implements SettingApplier
{
	final SettingsBinder binder;

	TalroTixSupervisorNameSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The cash game session info service name is stored exactly as read.
		settings.setTalroTixSessionInfoServiceName(string);
	}
}
