/*
 * Base for typed lists of Transportable values, backed by an ArrayList that starts empty and is
 * open to subclasses through the protected field.
 */
package app.transport3;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransportableList implements Transportable {

  protected ArrayList items;



  protected TransportableList() {
    items = new ArrayList();
  }


  public boolean add(Transportable object) {
    return items.add(object);
  }

  public Iterator iterator() {
    return items.iterator();
  }

  public int size() {
    return items.size();
  }


  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("IndiaTransportableList: size=");
    buffer.append(size());
    buffer.append(" :");
    int i = 0;
    // Each entry is appended as its index, a tab and the item's toString, with no separator
    // between entries. For items a and b this gives size=2 :0, tab, a1, tab, b.
    for(Object object : items) {
      buffer.append(i++).append("\t").append(object);
    }
    return buffer.toString();
  }


}
