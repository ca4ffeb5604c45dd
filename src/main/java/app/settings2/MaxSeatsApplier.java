package app.settings2;

class MaxSeatsApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  /**
   * Keeps the binder so apply can parse the flag with SettingsBinder.parseBoolean.
   */
  MaxSeatsApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setAnimationsEnabled(parser.parseBoolean(value));
  }
}
