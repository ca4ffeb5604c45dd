/*
 * Parses the text with SettingsBinder.parseInt and stores it as the server port, without a range
 * check.
 */
package app.settings2;

class ServerPortApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ServerPortApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setServerPort(parser.parseInt(value));
  }
}
