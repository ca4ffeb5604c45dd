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
   * The flag (graphics.useAcceleratedImage) is what ImageLoader reads as compatibleCopy.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setAlwaysOnTop(parser.parseBoolean(value));
  }
}
