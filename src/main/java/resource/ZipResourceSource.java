package resource;

import java.io.InputStream;
import java.util.Map;

import util.IOUtil;

/**
 * The entire map is read into the memory at once, so the inputstream is
 * closed right after reading.
 */
public class ZipResourceSource implements ResourceSource {

  private Map resources;

  public ZipResourceSource( Resource resource ) {
    this( resource, new ZipReader() );
  }

  /**
   * Reads the whole archive eagerly and closes the stream even when reading throws.
   */
  ZipResourceSource( Resource resource, ZipReader reader ) {
    InputStream stream = null;
    try {
      stream = resource.getStream();
      this.resources = reader.readAll( stream );
    } finally {
      IOUtil.closeQuietly( stream );
    }
  }

  // Each entry can be taken only once; it is removed from the map when found.
  public Resource find( String name ) {
    Resource result = (Resource)resources.get( name );
    // Dropping the map entry lets its bytes be collected once the caller is done with them.
    resources.remove( name );
    return result;
  }

}
