/*
 * Builds settings paths under the user's home directory through UserDirectoryAction run with
 * doPrivileged, creating directories along the way.
 */
package app.settings;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import lombok.SneakyThrows;

public class SettingsLocations {

  public static String getRootName() {
    return "P5JavaClientSettings";
  }

  public static String getDefaultSettingsName() {
    try {
      String confPath = "P5JavaClientSettings";
      // Yields "H/P5JavaClientSettings/" for user.home H. Any failure becomes a SecurityException
      // with no message or cause.
      return getUserDirectory(confPath, null, true);
    } catch (Throwable e) {
      throw new SecurityException();
    }
  }

  /**
   * SneakyThrows lets the wrapping Exception escape without a throws clause.
   */
  @SneakyThrows
  static String getUserDirectory(String rootName, String name, boolean createdFlag) {
    try {
      // name is passed as the action's appName and rootName as its subPath.
      PrivilegedExceptionAction directoryFunction = new UserDirectoryAction(name, rootName, createdFlag);
      return (String) AccessController.doPrivileged(directoryFunction);
    } catch (PrivilegedActionException e) {
      throw new Exception(e);
    }
  }

  public static String getSettingsPath(String name) {
    try {
      String confPath = "P5JavaClientSettings" + java.io.File.separator + name;
      return getUserDirectory(confPath, null, true);
    } catch (Throwable e) {
      throw new SecurityException();
    }
  }

}
