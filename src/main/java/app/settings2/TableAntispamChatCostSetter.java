package app.settings2;

class TableAntispamChatCostSetter implements SettingApplier
{
	final SettingsBinder binder;

	TableAntispamChatCostSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The chat cost is parsed as a long in milliseconds by the binder.
		settings.setTableAntispamChatCost(this.binder.parseLong(string));
	}
}
