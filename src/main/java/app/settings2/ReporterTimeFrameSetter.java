package app.settings2;

class ReporterTimeFrameSetter implements SettingApplier
{
	final SettingsBinder binder;

	ReporterTimeFrameSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Parsed as a long, so time frames beyond the int range are accepted.
		settings.setEdtTimeFrameMs(this.binder.parseLong(string));
	}
}
