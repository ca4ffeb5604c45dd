/*
 * Answers platform questions by lower-casing the OS name and matching its prefix: "mac os",
 * "windows" or "linux". isMacTiger also needs a version starting with "10.4". The no-argument
 * constructor reads the running JVM through SystemOsInfo, while the other accepts any OsInfo.
 */
package os;

public class PlatformChecker implements PlatformQuery {
    private OsInfo osInfo;

    public PlatformChecker() {
        this(new SystemOsInfo());
    }

    public PlatformChecker(OsInfo osInfo) {
        this.osInfo = osInfo;
    }

    public boolean isMac() {
        return getLowerOsName().startsWith("mac os");
    }

    public boolean isWindows() {
        return getLowerOsName().startsWith("windows");
    }

    public boolean isLinux() {
        return getLowerOsName().startsWith("linux");
    }

    public boolean isMacTiger() {
        if (!isMac())
            return false;

        return osInfo.getOsVersion().startsWith("10.4");
    }

    String getLowerOsName() {
        return osInfo.getOsName().toLowerCase();
    }
}
