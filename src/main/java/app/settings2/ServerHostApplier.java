/*
 * Stores the raw setting text as the server host name, with no parsing or checks.
 */
package app.settings2;

class ServerHostApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ServerHostApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setServerHost(value);
  }
}
