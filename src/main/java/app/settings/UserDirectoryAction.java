/*
 * Privileged action that builds a path under user.home and, when asked, creates its directories.
 */
package app.settings;

import java.io.File;
import java.security.PrivilegedExceptionAction;

final class UserDirectoryAction implements PrivilegedExceptionAction {

  final String appName;

  final String subPath;

  final boolean createDirs;

  UserDirectoryAction(String appName, String subPath, boolean createDirs) {
    this.appName = appName;
    this.subPath = subPath;
    this.createDirs = createDirs;
  }

  public Object run() {
    String userHome = System.getProperty("user.home");
    String fileSeparator = System.getProperty("file.separator");
    // A null or empty appName adds nothing; otherwise it gets a trailing separator.
    String name = (appName == null || appName.equals("")) ? "" : appName + fileSeparator;
    // Example: user.home H, subPath "s" and appName "a" give "H/s/a/"; with no appName the result
    // is "H/s/".
    String nonExistentFileName = userHome + fileSeparator + subPath + fileSeparator + name;
    File nonExistentFile = new File(nonExistentFileName);
    if (!nonExistentFile.exists() && createDirs) {
      nonExistentFile.mkdirs();
    }
    // The path string is returned whether or not the directories exist.
    return nonExistentFileName;
  }
}
