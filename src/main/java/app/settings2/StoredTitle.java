package app.settings2;

/**
 * The value goes through SettingsBinder.access$100 before setTitle; RawTitle passes it unchanged.
 */
class StoredTitle implements SettingApplier
{
	final SettingsBinder binder;

	StoredTitle(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setTitle(SettingsBinder.access$100(this.binder, string));
	}
}
