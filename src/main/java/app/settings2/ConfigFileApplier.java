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
   * Stores the text unchanged as the config file name, without parsing.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setConfigFile(value);
  }
}
