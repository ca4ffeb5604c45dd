package io.files;

import java.io.File;

/** No-operation {@link FilePermissions} implementation, which turns setting
 * file permissions into a no-op.
 */
class NoopFilePermissions extends FilePermissions
{
    /// private ctor
    private NoopFilePermissions()
    {
        /// nothing
    }

    /** {@inheritDoc} */
    public void setExecutable(File file, boolean executable)
    {
        /// nothing
    }

    /// ctor reachable from FilePermissions
    NoopFilePermissions(AccessMarker marker)
    {
        // The marker is never read, and FilePermissions passes null here.
        this();
    }
}
