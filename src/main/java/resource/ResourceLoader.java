/*
 * Loads named resources either from a chain of sources or, when a base URL is set, directly from
 * that URL. The create factories put a class loader source into the chain, and addSource puts
 * later sources ahead of it, so those are searched first. load picks the path from the base URL: a
 * blank base uses the chain, and any other base has the name appended after a slash and is fetched
 * over a URL connection.
 */
package resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import util.IOUtil;

/**
 * A hierarchy of ResourceLoader sources can be used to load binaries from
 * various locations, e.g. jars, directories or even via an http url. 
 */
public class ResourceLoader {

  private String baseUrl;
  private ResourceChain chain;
  
  public ResourceLoader() {
    this.baseUrl = "";
    this.chain = new ResourceChain();
  }

  public ResourceLoader( String baseUrl ) {
    this.baseUrl = baseUrl;
    this.chain = new ResourceChain();
  }

  public synchronized static ResourceLoader create() {
    ResourceLoader manager = new ResourceLoader();
    manager.chain.addSource( new ClassLoaderSource() );
    return manager;
  }

  public synchronized static ResourceLoader create( String baseUrl ) {
    ResourceLoader manager = new ResourceLoader( baseUrl );
    manager.chain.addSource( new ClassLoaderSource() );
    return manager;
  }

  public synchronized void addSource( ResourceSource source ) {
    chain.addSource( source );
  }

  public synchronized Resource find( String name ) {
    return chain.find( name );
  }

  public synchronized Resource load( String name ) {
    // A base of only whitespace counts as blank; the chain returns null for unknown names, while
    // the URL path turns failures into RuntimeException.
    if( baseUrl.trim().equals( "" ) ) {
      return find( name );
    }
    return loadFromUrl( name );
  }

  private Resource loadFromUrl( String name ) {
    InputStream inputStream = null;
    URL url = null;
    int length = 0;
    try {
      // The name is joined with a single slash, so a base that already ends in a slash gives a
      // double slash.
      url = new URL( baseUrl + "/" + name );
    } catch( MalformedURLException mue ) {
      throw new RuntimeException( mue );
    }
    try {
      URLConnection connection = url.openConnection();
      length = connection.getContentLength();
      inputStream = connection.getInputStream();
    } catch( IOException ioe ) {
      IOUtil.closeQuietly( inputStream );
      throw new RuntimeException( ioe );
    }
    return new StreamResource( length, inputStream );
  }
  
}
