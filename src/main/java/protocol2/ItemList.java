/*
 * Base for transportable lists, holding an untyped ArrayList of Transportable objects with add,
 * iteration, size and a debug string.
 */
package protocol2;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ItemList implements app.transport3.Transportable {

  protected ArrayList items;

  protected ItemList () {
    this.items = new ArrayList();
  }

  public void add( app.transport3.Transportable object ) {
    items.add( object );
  }

  public Iterator iterator() {
    return items.iterator();
  }

  public int size() {
    return items.size();
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append( "CasinoTransportableList: size=" );
    result.append( size() );
    result.append( " :" );
    // Each element is written as its index, a tab and its toString, with no separator between
    // elements, so two items a and b give "size=2 :0\ta1\tb".
    int i = 0;
    for( Iterator iter = items.iterator(); iter.hasNext(); ) {
      Object item = iter.next();
      result.append( i++ );
      result.append( "\t" );
      result.append( item );
    }
    return result.toString();
  }

}
