package app.settings2;

class StoredAutoMuck implements SettingApplier
{
	final SettingsBinder binder;

	StoredAutoMuck(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Auto muck is enabled only when the processed value reads "true", ignoring case.
		settings.setAutoMuck(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
