package app.settings2;

class ParsedModeApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ParsedModeApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * The flag (logging.logToConsole) adds the console sink in LoggingConfigurator.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setLogToConsole(parser.parseBoolean(value));
  }
}
