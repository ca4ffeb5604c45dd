/*
 * Stores the raw setting text as the country code, with no parsing or validation.
 */
package app.settings2;

class CountryApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  CountryApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setCountry(value);
  }
}
