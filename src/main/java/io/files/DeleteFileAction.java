package io.files;

import app.log2.Log;
import java.security.PrivilegedAction;

/** Privileged action to delete the secure temp file.
 * 
 * 
 */
class DeleteFileAction implements PrivilegedAction
{
    private final SecureTempFile tempFile;
    
    /** Creates an object to delete the secure temp file.
     * 
     * @param file
     *            The temp file to be deleted.
     */
    DeleteFileAction(SecureTempFile file)
    {
        tempFile = file;
    }
    
    /** {@inheritDoc} */
    public Object run()
    {
        // A missing or undeletable file gives false rather than an exception, and that case is
        // logged with this action.
        boolean deleted = SecureTempFile.fileOf(tempFile).delete();
        if (!deleted)
        {
            Log.log(this);
        }
        return deleted;
    }
}
