/*
 * Reads the OS name and version from the JVM system properties "os.name" and "os.version".
 */
package os;

public class SystemOsInfo implements OsInfo {
    public String getOsName() {
        return System.getProperty("os.name");
    }

    public String getOsVersion() {
        return System.getProperty("os.version");
    }
}
