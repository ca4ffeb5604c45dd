package app.settings2;

class MaxSeatsApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  /**
   * Keeps the binder so apply can pass it to SettingsBinder.parseValue.
   */
  MaxSeatsApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setConfigFile(SettingsBinder.parseValue(parser, value));
  }
}
