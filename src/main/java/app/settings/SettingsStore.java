/*
 * Load, save and path lookup for named properties, implemented by file-backed, no-op and trimming
 * stores.
 */
package app.settings;

import java.util.Properties;

public interface SettingsStore {

  public Properties load(String name);

  public void store(Properties properties, String name, String path);

  public String getPath(String name);

}
