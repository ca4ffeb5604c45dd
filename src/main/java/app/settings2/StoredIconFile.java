package app.settings2;

class StoredIconFile implements SettingApplier
{
	final SettingsBinder binder;

	StoredIconFile(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setIconFile(string);
	}
}
