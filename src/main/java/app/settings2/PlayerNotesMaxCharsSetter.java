package app.settings2;

class PlayerNotesMaxCharsSetter implements SettingApplier
{
	final SettingsBinder binder;

	PlayerNotesMaxCharsSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The max chars value is kept as the raw string; no number parsing happens here.
		settings.setPlayerNotesMaxChars(string);
	}
}
