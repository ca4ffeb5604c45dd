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
		// The language goes through SettingsBinder.access$100 before being stored.
		settings.setLanguage(SettingsBinder.access$100(this.binder, string));
	}
}
