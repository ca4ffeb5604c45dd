package app.settings2;

class TicketApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  TicketApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * Stores the token text unchanged, with no parsing applied here.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setToken(value);
  }
}
