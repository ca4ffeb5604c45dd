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
		// The icon file name goes through SettingsBinder.access$100 before being stored.
		settings.setIconFile(SettingsBinder.access$100(this.binder, string));
	}
}
