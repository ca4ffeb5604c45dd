package io.files;

import app.process.ErrorCodeException;
import java.io.File;
import process.ProcessLauncher;
import process.ResourceProcessBuilder;
import process.runner.ProcessCommand;

/** {@link FilePermissions} implementation for *nix systems, which works by
 * executing {@code chmod}.
 */
class ChmodFilePermissions extends FilePermissions
{
    /// private ctor
    private ChmodFilePermissions()
    {
        /// nothing
    }
    
    /** {@inheritDoc} */
    public void setExecutable(File file, boolean executable)
    {
        // A new launcher is built on every call, so no process state is shared between calls.
        ProcessLauncher launcher = new ResourceProcessBuilder();
        launcher.setExecutablePath("chmod");
        // Adds or removes execute permission for user, group and others together; the read and
        // write bits are left as they are.
        String ugoa_rwx = (executable ? "a+x" : "a-x");
        launcher.setParameters(new String[] { ugoa_rwx, file.getAbsolutePath() });
        
        ProcessCommand cmd = new ProcessCommand(5000, launcher);
        try
        {
            // Any ErrorCodeException from launch is dropped, so a failed chmod leaves the caller
            // without any signal.
            cmd.launch();
        }
        catch (ErrorCodeException e)
        {
            /// silently disregard errors
        }
    }

    /// ctor reachable from FilePermissions
    ChmodFilePermissions(AccessMarker marker)
    {
        this();
    }
}
