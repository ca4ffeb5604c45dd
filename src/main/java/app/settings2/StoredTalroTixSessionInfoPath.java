package app.settings2;

class StoredTalroTixSessionInfoPath implements SettingApplier
{
	final SettingsBinder binder;

	StoredTalroTixSessionInfoPath(SettingsBinder object)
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
