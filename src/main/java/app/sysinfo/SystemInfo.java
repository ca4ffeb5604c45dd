/*
 * Builds a one-line description of the operating system, Java runtime and VM from nine system
 * properties, each read inside AccessController.doPrivileged.
 */
package app.sysinfo;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

public class SystemInfo {

  public static final String describe() {
    StringBuffer buf = new StringBuffer();
    // The result has the shape OS:name/arch/version, JAVA:vendor/version/data model,
    // VM:vendor/name/version.
    buf.append("OS:").append(readProperty("os.name")).append("/").append(readProperty("os.arch")).append("/").append(readProperty("os.version"));
    buf.append(", JAVA:").append(readProperty("java.vendor"));
    buf.append("/").append(readProperty("java.version"));
    buf.append("/").append(readProperty("sun.arch.data.model"));
    buf.append(", VM:").append(readProperty("java.vm.vendor"));
    buf.append("/").append(readProperty("java.vm.name"));
    buf.append("/").append(readProperty("java.vm.version"));
    return buf.toString();
  }

  @SuppressWarnings("unchecked")
  private static String readProperty(String name) {
    String result = null;
    PrivilegedExceptionAction priviledgedAction = new PropertyReadAction(name);
    try {
      result = (String)AccessController.doPrivileged(priviledgedAction);
    }
    catch (Exception ex) {
      // A property that cannot be read becomes ?. One that is merely unset comes back null and is
      // appended as the text null.
      result = "?";
    }
    return result;
  }
}
