package app.settings2;

class StoredAutoLogin implements SettingApplier
{
	final SettingsBinder binder;

	StoredAutoLogin(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Auto login is on only when the processed value reads "true", ignoring case.
		settings.setAutoLogin(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
