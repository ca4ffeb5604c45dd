package app.settings2;

class StoredAllowGuest implements SettingApplier
{
	final SettingsBinder binder;

	StoredAllowGuest(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Guests are allowed only when the processed value reads "true", ignoring case.
		settings.setAllowGuest(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
