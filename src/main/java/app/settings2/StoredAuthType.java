package app.settings2;

class StoredAuthType implements SettingApplier
{
	final SettingsBinder binder;

	StoredAuthType(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The auth type goes through SettingsBinder.access$100 before being stored.
		settings.setAuthType(SettingsBinder.access$100(this.binder, string));
	}
}
