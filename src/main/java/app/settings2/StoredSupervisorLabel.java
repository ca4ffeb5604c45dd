package app.settings2;

class StoredSupervisorLabel implements SettingApplier
{
	final SettingsBinder binder;

	StoredSupervisorLabel(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The supervisor label goes through SettingsBinder.access$100 before being stored.
		settings.setSupervisorLabel(SettingsBinder.access$100(this.binder, string));
	}
}
