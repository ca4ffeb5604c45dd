package app.settings2;

class StoredClientId implements SettingApplier
{
	final SettingsBinder binder;

	StoredClientId(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The client id goes through SettingsBinder.access$100 first; the raw string is not
		// stored.
		settings.setClientId(SettingsBinder.access$100(this.binder, string));
	}
}
