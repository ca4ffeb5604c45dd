package resource;

import java.io.InputStream;

public interface Resource {

  // The stream must be wrapped by a bufferedstream!
  InputStream getStream();
  /**
   * The byte count; it may be -1 when a URL connection reported no length.
   */
  long getLength();
}
