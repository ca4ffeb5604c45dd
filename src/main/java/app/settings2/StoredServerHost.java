package app.settings2;

class StoredServerHost implements SettingApplier
{
	final SettingsBinder binder;

	StoredServerHost(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The server host goes through SettingsBinder.access$100 before being stored.
		settings.setServerHost(SettingsBinder.access$100(this.binder, string));
	}
}
