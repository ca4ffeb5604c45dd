package app.settings2;

class StoredLanguage implements SettingApplier
{
	final SettingsBinder binder;

	StoredLanguage(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setLanguage(string);
	}
}
