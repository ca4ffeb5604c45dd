package io.files;

import app.process.ErrorCodeException;

/** Returns the system temporary directory.
 * 
 *
 */
public class TempDirectory
{
    /** @return The system temporary directory.
     * 
     * @throws ErrorCodeException
     *             If the property cannot be retrieved.
     */
    public static String getTempDirectory() throws ErrorCodeException
    {
        // A failure to read the property arrives as ErrorCodeException with code FTRPS.
        return SecureTempFile.getSystemProperty("java.io.tmpdir");
    }
}
