/*
 * Applies the chat history size setting: the shared SettingsBinder converts the text to an int,
 * which is stored.
 */
package app.settings2;

class ChatHistorySizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	ChatHistorySizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setChatHistorySize(this.binder.parseInt(string));
	}
}
