package app.settings2;

class StoredRealMoney implements SettingApplier
{
	final SettingsBinder binder;

	StoredRealMoney(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Real money is on only when the processed value reads "true", ignoring case.
		settings.setRealMoney(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
