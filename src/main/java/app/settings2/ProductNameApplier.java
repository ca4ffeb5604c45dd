package app.settings2;

class ProductNameApplier
  implements SettingApplier
{
  final SettingsBinder parser;

  ProductNameApplier(SettingsBinder parser)
  {
    this.parser = parser;
  }

  /**
   * Stores the text unchanged as the client code.
   */
  public void apply(ClientSettings settings, String value) {
    settings.setClientCode(value);
  }
}
