/*
 * Contract for writing one text setting value into a ClientSettings instance.
 */
package app.settings2;

abstract interface SettingApplier
{
  public abstract void apply(ClientSettings settings, String value);
}
