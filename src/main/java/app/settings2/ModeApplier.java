/*
 * Stores raw text as the mode, which isPersistent and isUnnamed compare exactly.
 */
package app.settings2;

class ModeApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ModeApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setMode(value);
  }
}
