package app.settings2;

class ServerRegionApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ServerRegionApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * The parsed text becomes a String override, matching getServerRegion's String cast.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setServerRegion(SettingsBinder.parseValue(parser, value));
  }
}
