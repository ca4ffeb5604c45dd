package app.settings2;

class StoredSitAndGoEnabled implements SettingApplier
{
	final SettingsBinder binder;

	StoredSitAndGoEnabled(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The result is true only if the processed value reads "true", ignoring case.
		settings.setSitAndGoEnabled(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
