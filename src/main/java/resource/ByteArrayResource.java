/*
 * A Resource over an in-memory byte array; each getStream call returns a new buffered stream
 * starting at byte 0, so the data can be read repeatedly.
 */
package resource;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayResource implements Resource {

  byte[] data;
  
  public ByteArrayResource( byte[] data ){
    this.data = data;
  }

  public long getLength() {
    return data.length;
  }

  public InputStream getStream() {
    return new BufferedInputStream( new ByteArrayInputStream( data ) );
  }
}
