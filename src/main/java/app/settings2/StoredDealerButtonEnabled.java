package app.settings2;

class StoredDealerButtonEnabled implements SettingApplier
{
	final SettingsBinder binder;

	StoredDealerButtonEnabled(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The dealer button is enabled only when the processed value reads "true", ignoring case.
		settings.setDealerButtonEnabled(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
