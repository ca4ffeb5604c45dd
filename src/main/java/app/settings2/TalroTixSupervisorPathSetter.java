package app.settings2;

class TalroTixSupervisorPathSetter implements SettingApplier
{
	final SettingsBinder binder;

	TalroTixSupervisorPathSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setTalroTixSessionInfoPath(string);
	}
}
