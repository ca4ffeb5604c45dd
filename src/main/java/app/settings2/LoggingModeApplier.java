/*
 * Stores the raw setting text as the logging mode, replacing the default "error" unchecked.
 */
package app.settings2;

class LoggingModeApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  LoggingModeApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setLoggingMode(value);
  }
}
