/*
 * Stores raw setting text as the client id, later returned by ClientSettings.getName.
 */
package app.settings2;

class ClientIdApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ClientIdApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setClientId(value);
  }
}
