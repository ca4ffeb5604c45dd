/*
 * Reads the setting's text as a boolean through the binder and stores the boxed result as the
 * anonymous flag.
 */
package app.settings2;

class StartPageButtonSetter implements SettingApplier
{
	final SettingsBinder binder;

	StartPageButtonSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setAnonymous(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
