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
		// Random seating is enabled only when the processed value reads "true", ignoring case.
		settings.setRandomSeatingEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
