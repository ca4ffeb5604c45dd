package io.files;

import java.io.File;
import java.security.PrivilegedAction;

/** Privileged action to retrieve whether or not a given file exists.
 * 
 * 
 */
final class FileExistsAction implements PrivilegedAction
{
    private final File file;
    
    /** Creates an object to check for a file's existence.
     * 
     * @param file
     *            The file whose existence will be checked.
     */
    FileExistsAction(File file)
    {
        this.file = file;
    }
    
    /**
     * @return Whether or not a given file exists.
     */
    public Object run()
    {
        // Autoboxed to Boolean because PrivilegedAction returns Object; fileExists unboxes it
        // again.
        return file.exists();
    }
}
