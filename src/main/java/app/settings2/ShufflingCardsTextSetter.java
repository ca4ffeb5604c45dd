package app.settings2;

class ShufflingCardsTextSetter implements SettingApplier
{
	final SettingsBinder binder;

	ShufflingCardsTextSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Pot odds are shown only when the processed value reads "true", ignoring case.
		settings.setShowPotOdds(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
