package io.files;

import java.io.File;
import java.security.PrivilegedExceptionAction;

/**
 * Privileged action to mark a file for deletion when the Virtual Machine
 * terminates.
 * 
 * 
 */
final class DeleteOnExitAction implements PrivilegedExceptionAction
{
    private final File file;
    
    /** Creates an object capable of marking a file as 'delete on exit'.
     * 
     * @param file
     *            The file to be marked for deletion.
     */
    DeleteOnExitAction(File file)
    {
        this.file = file;
    }
    
    /** {@inheritDoc} */
    public Object run()
    {
        // Registration holds until the JVM terminates normally and cannot be cancelled. The null
        // return only satisfies the interface.
        file.deleteOnExit();
        return null;
    }
}
