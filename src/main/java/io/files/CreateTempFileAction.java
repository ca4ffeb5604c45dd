package io.files;

import java.io.File;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;

/**
 * Privileged action to create a temporary file.
 * 
 * 
 */
final class CreateTempFileAction implements PrivilegedExceptionAction
{
    private final String prefix;
    private final String suffix;
    
    /** Creates an object to return a temp file.
     * 
     * @param prefix
     *            The prefix to be used in generating the file name.
     * @param suffix
     *            The suffix to be used in generating the file name.
     */
    CreateTempFileAction(String prefix, String suffix)
    {
        this.prefix = prefix;
        this.suffix = suffix;
    }
    
    /** @return A temp file. */
    public Object run() throws IOException
    {
        // Creates the file on disk in java.io.tmpdir. A prefix shorter than three characters
        // throws IllegalArgumentException, and a null suffix means ".tmp".
        return File.createTempFile(prefix, suffix);
    }
}
