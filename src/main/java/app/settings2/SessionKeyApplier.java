package app.settings2;

class SessionKeyApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  SessionKeyApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * Stores the password text unchanged, with no parsing applied.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setPassword(value);
  }
}
