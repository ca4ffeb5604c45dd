/*
 * A fixed set of bundled files, each wrapping only its file name. The constructor is private, so
 * the constants declared here are the only instances and can be compared by identity.
 */
package app.process;

public class BundledFile {

    public final static BundledFile WIN_NATIVE_EXE = new BundledFile(
            "win-native.exe");
    public final static BundledFile LAUNCH_POKER_VBS = new BundledFile(
            "LaunchPoker.vbs");
    public final static BundledFile OSX_NATIVE_EXE = new BundledFile("osx-native.exe");
    public final static BundledFile LINUX_NATIVE_EXE = new BundledFile("linux-native.exe");
    public final static BundledFile TEST_INTERRUPTED_PY = new BundledFile(
            "testinterrupted.py");

    public final static BundledFile UNEXISTING = new BundledFile("unexisting");

    private final String fileName;

    private BundledFile(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String toString() {
        return fileName;
    }

    /**
     * Returns the text after the last dot. "LaunchPoker.vbs" gives "vbs", "unexisting" gives ""
     * because lastIndexOf returns -1, and a name ending in a dot also gives "".
     */
    public String getExtension() {
        int index = fileName.lastIndexOf(".");
        if (index >= 0) {
            return fileName.substring(index + 1);
        } else {
            return "";
        }
    }
}
