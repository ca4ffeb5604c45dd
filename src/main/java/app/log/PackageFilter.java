/*
 * Picks a filter for each originator from its class name, falls back to a default filter, and lets
 * the chosen filter decide. Entries are keyed by package or full class name, and adding a key
 * again replaces its filter.
 */
package app.log;

import common.Assert;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class PackageFilter implements LogFilter {
  private LogFilter defaultFilter;
  private Map filtersByPackage;

  PackageFilter(LogFilter defaultFilter) {
    filtersByPackage = new HashMap();
    Assert.notNull(defaultFilter);
    this.defaultFilter = defaultFilter;
  }

  public void addFilter(String inPackageName, LogFilter inFilter) {
    Assert.notNull((Object) inPackageName);
    Assert.notNull(inFilter);
    filtersByPackage.put(inPackageName, inFilter);
  }

  public boolean isLoggable(LogLevel inLevel, Object originator) {
    LogFilter filter = defaultFilter;
    // A null originator has no class to match, so the default filter decides.
    if (originator != null) {
      String className = originator.getClass().getName();
      filter = filterFor(className);
    }
    return filter.isLoggable(inLevel, originator);
  }

  // An exact class-name entry wins; otherwise the longest configured package
  // prefix of the class name is used; otherwise the default filter.
  LogFilter filterFor(String className) {
    final String splitter = "\\.";
    String mostInterestingPackage = "";



    for (Iterator iterator = filtersByPackage.keySet().iterator(); iterator.hasNext();) {
      String packageName = (String) iterator.next();
      // An exact class-name key returns at once, ahead of any prefix key.
      if (className.equals(packageName)) {
        return (LogFilter) filtersByPackage.get(packageName);
      }
      // The key is placed in the pattern unchanged, so it is read as a regular expression that
      // must be followed by a literal dot; "app" matches "app.log.FileSink" but not "apple.Main".
      if (className.matches(packageName + splitter + ".*")) {
        // With keys "app" and "app.log", class app.log.FileSink gets "app.log" because it is
        // longer.
        if (packageName.length() > mostInterestingPackage.length()) {
          mostInterestingPackage = packageName;
        }
      }
    }
    if (mostInterestingPackage.length() == 0) {
      return defaultFilter;
    } else {
      return (LogFilter) filtersByPackage.get(mostInterestingPackage);
    }
  }
}
