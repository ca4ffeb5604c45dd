package app.settings2;

class StoredSupervisorLabel implements SettingApplier
{
	final SettingsBinder binder;

	StoredSupervisorLabel(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setSupervisorLabel(string);
	}
}
