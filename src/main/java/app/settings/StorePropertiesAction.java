/*
 * Privileged action that writes Properties to a file for FileSettingsStore.store.
 */
package app.settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;
import java.util.Properties;

class StorePropertiesAction implements PrivilegedExceptionAction {

  final File file;

  final String comment;

  final FileSettingsStore owner;

  final Properties properties;

  StorePropertiesAction(FileSettingsStore owner, File file, Properties properties, String comment) {
    this.owner = owner;
    this.file = file;
    this.properties = properties;
    this.comment = comment;
  }

  public Object run() throws IOException {
    // Opening creates the file or truncates an existing one. An IOException propagates to
    // doPrivileged, which wraps it.
    FileOutputStream stream = new FileOutputStream(file);
    try {
      properties.store(stream, comment);
    } finally {
      // Closed in finally so the file handle is released even if writing fails.
      stream.close();
    }
    return null;
  }

}
