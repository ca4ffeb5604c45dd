package app.settings2;

class ConfigFileApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ConfigFileApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * Stores the text unchanged as the log file name, without parsing.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setLogFile(value);
  }
}
