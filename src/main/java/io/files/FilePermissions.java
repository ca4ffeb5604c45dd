package io.files;

import app.platform.OperatingSystem;
import java.io.File;

/** This class provides utility methods for setting file permissions.
 */
public abstract class FilePermissions
{
    /** Creates the file-permissions implementation for the currently running
     * operating system.
     * 
     * @return A file-permissions implementation for the currently running
     *         operating system.
     */
    public static FilePermissions create()
    {
        OperatingSystem os = OperatingSystem.current();
        return FilePermissions.forOs(os);
    }
    
    /** Creates the file-permissions implementation for the provided operating
     * system.
     * 
     * @param os
     *            An operating system
     * @return File-permissions implementation for the provided operating
     *         system.
     */
    private static FilePermissions forOs(OperatingSystem os)
    {
        // Only LINUX and MAC use chmod. Every other value, including null, gets the no-op
        // implementation, where setExecutable does nothing.
        if (os == OperatingSystem.LINUX || os == OperatingSystem.MAC)
        {
            // Neither constructor reads the marker, so null is passed.
            return new ChmodFilePermissions(null);
        }
        else
        {
            return new NoopFilePermissions(null);
        }
    }
    
    /** Sets the file executable or otherwise.
     * 
     * @param file
     *            A file to modify.
     * @param executable
     *            A boolean specifying if the file should be marked as
     *            executable (True) or otherwise (False)
     */
    public abstract void setExecutable(File file, boolean executable);
}
