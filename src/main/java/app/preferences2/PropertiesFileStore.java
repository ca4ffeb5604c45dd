/*
 * Configurable backed by one properties file. Its path is fixed at construction as the store's
 * path for null, followed by the settings name and .properties. Reads and writes go through the
 * SettingsStore.
 */
package app.preferences2;

import app.settings.SettingsStore;

import events.Configurable;

import java.util.Properties;

public class PropertiesFileStore implements Configurable {
   private SettingsStore store;
   private final String path;

   public PropertiesFileStore(SettingsStore store, String settingsName) {
      this.store = store;
      this.path = this.store.getPath(null) + settingsName + ".properties";
   }

   public Properties getProperties() {
      return store.load(path);
   }

   public void setProperties(Properties properties) {
      store.store(properties, path, null);
   }

}
