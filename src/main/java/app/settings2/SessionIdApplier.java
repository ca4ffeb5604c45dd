package app.settings2;

class SessionIdApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  SessionIdApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * Stores the user name text unchanged, with no parsing applied.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setUsername(value);
  }
}
