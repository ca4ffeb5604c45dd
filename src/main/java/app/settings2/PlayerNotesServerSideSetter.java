package app.settings2;

class PlayerNotesServerSideSetter implements SettingApplier
{
	final SettingsBinder binder;

	PlayerNotesServerSideSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The dealer button is enabled only when the processed value reads "true", ignoring case.
		settings.setDealerButtonEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
