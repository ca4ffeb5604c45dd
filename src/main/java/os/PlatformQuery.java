/*
 * Yes-or-no questions about which operating system is running.
 */
package os;

public interface PlatformQuery {
    boolean isMac();
    boolean isWindows();
    boolean isLinux();

    boolean isMacTiger();
}
