/*
 * Factory methods that pick and configure a SettingsStore.
 */
package app.settings;

import java.io.File;

public class SettingsStores {

  public static SettingsStore createUserStore() {
    return new FileSettingsStore(SettingsLocations.getRootName(), true);
  }

  public static SettingsStore createTrimmingStore() {
    return new TrimmingSettingsStore(createUserStore());
  }

  public static SettingsStore createDefaultStore() {
    String name = "DPC";
    // Example: with user.home H this checks "H/P5JavaClientSettings/DPC". If it exists, the store
    // uses subpath "P5JavaClientSettings/DPC"; otherwise a NoOpSettingsStore is returned, which
    // loads empty properties.
    String path = SettingsLocations.getDefaultSettingsName() + name;
    File file = new File(path);
    if (file.exists()) {
      String subPath = SettingsLocations.getRootName() + File.separatorChar + name;
      return new FileSettingsStore(subPath, true);
    } else {
      return new NoOpSettingsStore(name);
    }
  }

}
