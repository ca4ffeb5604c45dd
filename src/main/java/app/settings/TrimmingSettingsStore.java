/*
 * Decorates another SettingsStore so that loaded values lose leading and trailing whitespace.
 * Saves and path lookups pass through to the delegate unchanged, so values are not trimmed when
 * stored.
 */
package app.settings;

import app.log.Logger2;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class TrimmingSettingsStore implements SettingsStore {

  private SettingsStore delegate;

  public TrimmingSettingsStore(SettingsStore delegate) {
    this.delegate = delegate;
  }

  public Properties load(String name) {
    Properties properties = delegate.load(name);
    Properties filtered = new Properties();
    Iterator iterator = properties.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      // The cast holds for values read by Properties.load, which are always strings.
      String unfiltered = (String) entry.getValue();
      String filtered2 = unfiltered.trim();
      // Only values that changed are logged. Example: " 800 " is put as "800" with one debug line.
      // Keys are copied as they are.
      if (unfiltered.compareTo(filtered2) != 0) {
        Logger2 logger = Logger2.getInstance();
        logger.debug(this, "Trimmed value for preference " + entry.getKey() + " " + '"' + unfiltered + '"'
            + " to " + '"' + filtered2 + '"');
      }
      filtered.put(entry.getKey(), filtered2);
    }
    return filtered;
  }

  public void store(Properties properties, String name, String path) {
    delegate.store(properties, name, path);
  }

  public String getPath(String name) {
    return delegate.getPath(name);
  }

}
