package app.settings2;

class StoredGuestLogin implements SettingApplier
{
	final SettingsBinder binder;

	StoredGuestLogin(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Guest login is on only when the processed value reads "true", ignoring case.
		settings.setGuestLogin(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
