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
   * Runs the text through SettingsBinder.parseValue before storing it as mode.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setMode(SettingsBinder.parseValue(parser, value));
  }
}
