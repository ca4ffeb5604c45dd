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
   * Runs the text through SettingsBinder.parseValue before storing logging mode.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setLoggingMode(SettingsBinder.parseValue(parser, value));
  }
}
