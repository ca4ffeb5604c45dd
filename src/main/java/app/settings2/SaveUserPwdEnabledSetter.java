/*
 * Applies the save-password setting: the binder reads the text as a boolean, which is boxed and
 * stored.
 */
package app.settings2;

class SaveUserPwdEnabledSetter implements SettingApplier
{
	final SettingsBinder binder;

	SaveUserPwdEnabledSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setSaveUserPwdEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
