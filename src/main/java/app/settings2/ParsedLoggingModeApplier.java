package app.settings2;

class ParsedLoggingModeApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ParsedLoggingModeApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * The flag (logging.logToSingleFile) makes LoggingConfigurator reuse one file name.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setLogToSingleFile(parser.parseBoolean(value));
  }
}
