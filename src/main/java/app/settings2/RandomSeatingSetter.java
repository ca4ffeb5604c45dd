package app.settings2;

class RandomSeatingSetter implements SettingApplier
{
	final SettingsBinder binder;

	RandomSeatingSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Auto muck is enabled only when the processed value reads "true", ignoring case.
		settings.setAutoMuck(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
