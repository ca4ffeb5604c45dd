/*
 * Asks its sources in list order and returns the first non-null result, or null if none of them
 * knows the name.
 */
package resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ResourceChain implements ResourceSource {

  private List sources = new ArrayList();
  
  public void addSource(ResourceSource source){
    // Inserting at index 0 means the most recently added source is asked first and the first one
    // added is asked last.
    sources.add( 0, source );
  }
  
  public Resource find( String name ) {
    for( Iterator iter = sources.iterator(); iter.hasNext(); ) {
      ResourceSource source = (ResourceSource)iter.next();
      Resource resource = source.find( name );
      if( resource != null ) {
        return resource;
      }
    }
    return null;
  }
  
}
