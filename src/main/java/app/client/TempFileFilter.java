/*
 * Accepts a file when its name contains "+~JF" anywhere; GameClient deletes the accepted files
 * from the temp directory.
 */
package app.client;

import java.io.File;
import java.io.FileFilter;

class TempFileFilter implements FileFilter
{
    final GameClient client;

    TempFileFilter(GameClient client)
    {
        this.client=client;
    }

    public boolean accept(File file)
    {
        return file.getName().lastIndexOf("+~JF")!=-1;
    }
}
