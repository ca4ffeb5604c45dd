/*
 * Stores the raw setting text as the icon file name, without parsing or checks.
 */
package app.settings2;

class IconFileApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  IconFileApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setIconFile(value);
  }
}
