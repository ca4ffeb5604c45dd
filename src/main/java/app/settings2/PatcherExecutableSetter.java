package app.settings2;

class PatcherExecutableSetter implements SettingApplier
{
	final SettingsBinder binder;

	PatcherExecutableSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setPatcherExecutable(string);
	}
}
