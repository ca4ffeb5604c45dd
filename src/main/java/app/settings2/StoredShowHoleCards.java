package app.settings2;

class StoredShowHoleCards implements SettingApplier
{
	final SettingsBinder binder;

	StoredShowHoleCards(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Hole cards are shown only when the processed value reads "true", ignoring case.
		settings.setShowHoleCards(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
