package app.settings2;

class StoredShowPotOdds implements SettingApplier
{
	final SettingsBinder binder;

	StoredShowPotOdds(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Pot odds are shown only when the processed value reads "true", ignoring case.
		settings.setShowPotOdds(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
