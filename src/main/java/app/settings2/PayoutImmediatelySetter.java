/*
 * Reads the setting's text as a boolean through the binder and stores the boxed result as the real
 * money flag.
 */
package app.settings2;

class PayoutImmediatelySetter implements SettingApplier
{
	final SettingsBinder binder;

	PayoutImmediatelySetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setRealMoney(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
