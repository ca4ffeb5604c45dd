/*
 * Applies the handshake setting: the binder reads the text as a boolean, which is boxed and stored
 * as the handshake flag.
 */
package app.settings2;

class HandshakeEnabledSetter implements SettingApplier
{
	final SettingsBinder binder;

	HandshakeEnabledSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setHandshakeEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
