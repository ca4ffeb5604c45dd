package app.settings2;

class AuthTypeApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  AuthTypeApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * Stores raw text; only exactly "dialog" makes isDialogLoginMode true.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setLoginMode(value);
  }
}
