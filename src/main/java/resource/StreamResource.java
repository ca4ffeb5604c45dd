package resource;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Holds an already opened stream and a length; every getStream call wraps that same stream in a
 * new buffer, so separate calls share one read position.
 */
class StreamResource implements Resource {

  private long length;
  private InputStream stream;

  public StreamResource( long length, InputStream stream ) {
    this.length = length;
    this.stream = stream;
  }

  public long getLength() {
    return length;
  }

  public InputStream getStream() {
    return new BufferedInputStream( stream );
  }
}
