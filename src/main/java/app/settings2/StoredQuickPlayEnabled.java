package app.settings2;

class StoredQuickPlayEnabled implements SettingApplier
{
	final SettingsBinder binder;

	StoredQuickPlayEnabled(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Boolean.valueOf gives true only for "true" in any case; anything else gives false.
		settings.setQuickPlayEnabled(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
