/*
 * Reads and writes Properties files, running the file access through AccessController.doPrivileged
 * with LoadPropertiesAction and StorePropertiesAction. The name given to load and store is used
 * directly as the file path. The directory and createDirs fields are used only by getPath.
 */
package app.settings;

import app.log.Logger2;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Properties;

public class FileSettingsStore implements SettingsStore {

  private String directory;

  private boolean createDirs;

  /**
   * Create new settings store to use in order to load properties.
   * 
   * @param directory to lookup data in
   * @param createDirs if directories needs to be created
   */
  public FileSettingsStore(String directory, boolean createDirs) {
    this.directory = directory;
    this.createDirs = createDirs;
  }

  public Properties load(String name) {
    Logger2.getInstance().debug(this, "Loading properties: " + name);
    try {
      File file = new File(name);
      PrivilegedExceptionAction loadFunction = new LoadPropertiesAction(this, file);
      // A missing file and a read failure both end as an empty Properties, so callers cannot tell
      // them apart.
      return (Properties) AccessController.doPrivileged(loadFunction);
    } catch (PrivilegedActionException e) {
      return new Properties();
    }

  }

  public void store(Properties properties, String name, String comment) {
    Logger2.getInstance().debug(this, "Storing properties: " + name);
    File file = new File(name);
    Properties p = properties;
    String c = comment;
    try {
      PrivilegedExceptionAction storeFunction = new StorePropertiesAction(this, file, p, c);
      AccessController.doPrivileged(storeFunction);
    } catch (PrivilegedActionException e) {
      // Write failures are logged, not thrown, so callers get no signal that nothing was saved.
      Logger2.getInstance().error(this, "Failed to store properties: " + name + ": " + e.getException());
    }

  }

  public String getPath(String name) {
    // Example: with user.home H, directory "P5JavaClientSettings" and name "a" give
    // "H/P5JavaClientSettings/a/" with a trailing separator, and the directories are created when
    // createDirs is true.
    return SettingsLocations.getUserDirectory(directory, name, createDirs);
  }

}
