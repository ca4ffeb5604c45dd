/*
 * Privileged action that loads one properties file for FileSettingsStore.load.
 */
package app.settings;

import util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;
import java.util.Properties;

class LoadPropertiesAction implements PrivilegedExceptionAction {

  final File file;

  final FileSettingsStore owner;

  LoadPropertiesAction(FileSettingsStore owner, File file) {
    this.owner = owner;
    this.file = file;
  }

  public Object run() throws IOException {
    // A missing file gives an empty Properties, not an error. An IOException while opening or
    // reading propagates, and doPrivileged wraps it in a PrivilegedActionException.
    if (file.exists()) {
      Properties result = new Properties();
      FileInputStream stream = null;
      try {
        stream = new FileInputStream(file);
        result.load(stream);
      } finally {
        // Closed in finally so the stream is released whether loading succeeds or throws.
        IOUtil.closeQuietly(stream);
      }
      return result;
    } else {
      return new Properties();
    }
  }

}
