/*
 * Stores the raw setting text as the language code, with no parsing or validation.
 */
package app.settings2;

class LanguageApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  LanguageApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  public void apply(ClientSettings settings, String value) {
    settings.setLanguage(value);
  }
}
