/*
 * Reads a whole zip stream into a map from entry name to ByteArrayResource, skipping directory
 * entries. The current entry is kept in a field that nextEntry sets, and entryName,
 * isDirectoryEntry and readEntryBytes all read that field. They must therefore run after nextEntry
 * and before its next call, while the stream is positioned on that entry's data.
 */
package resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class ZipReader {

  private ZipEntry entry;

  // Liest alle Einträge einer Zip-Datei ein und liefert sie als Map zurück
  public Map readAll( InputStream stream ) {
    ZipInputStream zipStream = new ZipInputStream( stream );
    try {
      Map result = new HashMap();
      while( nextEntry( zipStream ) ) {
        if( !isDirectoryEntry() ) {
          byte[] bytes = readEntryBytes( zipStream );
          // A later entry with the same name replaces the earlier one in the map.
          result.put( entryName(), new ByteArrayResource( bytes ) );
        }
      }
      zipStream.close();
      return result;
    } catch( IOException ioe ) {
      throw new RuntimeException( ioe );
    }
  }

  private String entryName() {
    return entry.getName();
  }

  private boolean isDirectoryEntry() {
    return entry.isDirectory();
  }

  private boolean nextEntry( ZipInputStream stream ) throws IOException {
    entry = stream.getNextEntry();
    return entry != null;
  }

  private byte[] readEntryBytes( ZipInputStream stream ) throws IOException {
    int count = 0;
    int pos = 0;
    // The size is only known when the entry header stores it; -1 means unknown, so the entry is
    // read to its end.
    int length = (int)entry.getSize();
    if( length == -1 ) {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[ 4096 ];
      // Reads 4096-byte chunks until the zip stream reports the end of the current entry, then
      // returns everything it collected.
      while( ( count = stream.read( chunk ) ) != -1 ) {
        buffer.write( chunk, 0, count );
      }
      return buffer.toByteArray();
    }
    byte[] bytes = new byte[ length ];
    // A read may return fewer bytes than requested, so the loop advances pos by each count until
    // the declared length is filled.
    while( pos < length && count != -1 ) {
      count = stream.read( bytes, pos, length - pos );
      pos += count;
    }
    return bytes;
  }
}
