package app.settings;

import java.io.File;
import java.util.Properties;

/**
 * Noop implementation of SettingsStore: loads empty properties and stores
 * nothing.
 */
public class NoOpSettingsStore implements SettingsStore {

  private String directory;

  /**
   * Create new settings store to use in order to load properties.
   * 
   * @param directory to lookup data in
   */
  public NoOpSettingsStore(String directory) {
    this.directory = directory;
  }

  public Properties load(String path) {
    return new Properties();
  }

  public void store(Properties properties, String name, String path) {
  }

  public String getPath(String name) {
    return directory + File.separatorChar + name;
  }

}
