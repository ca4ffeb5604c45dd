/*
 * Parses the text with SettingsBinder.parseInt and stores it as the operator id, which size
 * returns.
 */
package app.settings2;

class RetryCountApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  RetryCountApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setOperatorId(parser.parseInt(value));
  }
}
