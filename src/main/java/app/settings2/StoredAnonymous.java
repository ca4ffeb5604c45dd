package app.settings2;

class StoredAnonymous implements SettingApplier
{
	final SettingsBinder binder;

	StoredAnonymous(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Anonymous is on only when the processed value reads "true", ignoring case.
		settings.setAnonymous(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
