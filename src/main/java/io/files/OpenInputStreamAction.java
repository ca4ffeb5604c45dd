package io.files;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

/** Privileged action to open an input stream.
 * 
 * 
 */
class OpenInputStreamAction implements PrivilegedExceptionAction
{
    private final SecureTempFile tempFile;
    
    /** Creates an object to open an input stream.
     * 
     * @param file
     *            The secure temp file to be opened.
     */
    OpenInputStreamAction(SecureTempFile file)
    {
        tempFile = file;
    }
    
    /**
     * @return A input stream for the specified File object.
     * @throws FileNotFoundException
     *             If the file does not exist, is a directory rather than a
     *             regular file, or for some other reason cannot be opened for
     *             reading.
     */
    public Object run() throws FileNotFoundException
    {
        // Reaches the wrapped File through the package-private accessor. doPrivileged delivers the
        // FileNotFoundException to callers wrapped in a PrivilegedActionException.
        return new FileInputStream(SecureTempFile.fileOf(tempFile));
    }
}
