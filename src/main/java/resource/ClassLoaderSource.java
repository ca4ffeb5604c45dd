/*
 * Finds a named resource through this class's class loader and opens it as a StreamResource, using
 * the length that the URL connection reports.
 */
package resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ClassLoaderSource implements ResourceSource {

  public Resource find( String name ) {
    URL url = findUrl( name );
    // A name the class loader cannot find gives null, so a ResourceChain moves on to its next
    // source.
    if( url == null ) {
      return null;
    }
    return readUrl( url );
  }

  private URL findUrl( String fileName ) {
    ClassLoader classLoader = getClass().getClassLoader();
    return classLoader.getResource( fileName );
  }
  
  private Resource readUrl( URL url ) {
    InputStream inputStream;
    int length;
    try {
      URLConnection connection = url.openConnection();
      // getContentLength returns -1 when the length is unknown, and that value is stored as it is.
      length = connection.getContentLength();
      inputStream = connection.getInputStream();
    } catch( IOException ioe ) {
      throw new RuntimeException( ioe );
    }
    return new StreamResource( length, inputStream );
  }

}
