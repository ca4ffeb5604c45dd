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
		// The shuffling cards text is shown only when the processed value reads "true", ignoring case.
		settings.setShufflingCardsTextEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
