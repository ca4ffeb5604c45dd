/*
 * Source of the operating system name and version strings.
 */
package os;

public interface OsInfo {
    public String getOsName();
    public String getOsVersion();
}
