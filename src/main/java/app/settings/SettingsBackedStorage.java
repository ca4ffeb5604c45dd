/*
 * Exposes one settings file as Configurable properties, delegating loads and saves to a
 * SettingsStore under a fixed path key.
 */
package app.settings;

import app.login3.SortedProperties;

import events.Configurable;

import java.util.Properties;

public class SettingsBackedStorage implements Configurable {

  private SettingsStore store;

  private final String key;

  public SettingsBackedStorage(SettingsStore store, String group, String name) {
    this.store = store;
    // Example: with user.home H, group "g" and name "n" give key "H/P5JavaClientSettings/g/n". The
    // group directory is created here.
    String path = SettingsLocations.getSettingsPath(group) + name;
    this.key = path;
  }

  public Properties getProperties() {
    return store.load(key);
  }

  public void setProperties(Properties properties) {
    // Saved as SortedProperties with no comment.
    store.store(new SortedProperties(properties), key, null);
  }

}
