/*
 * Callback that receives a Tagged source; ObserverList implements it to fan calls out.
 */
package app.settings2;

public abstract interface SettingsObserver
{
  public abstract void update(Tagged source);
}
