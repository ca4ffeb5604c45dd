/*
 * Properties whose keys enumeration returns the keys sorted in ascending order.
 */
package app.login3;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class SortedProperties extends Properties {
   public SortedProperties() {
   }

   /**
    * Copies each entry of the given properties in as this object's own entries, not as defaults.
    */
   public SortedProperties(Properties props) {
      Iterator iterator = props.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         this.put(entry.getKey(), entry.getValue());
      }

   }

   @Override
   public Enumeration keys() {
      Enumeration keysEnum = super.keys();
      Vector keyList = new Vector();

      while (keysEnum.hasMoreElements()) {
         // The cast requires every key to be a String; any other key type throws
         // ClassCastException here.
         keyList.add((String) keysEnum.nextElement());
      }

      // Sorting uses natural String order, which is case-sensitive, so "B" comes before "a".
      Collections.sort(keyList);
      return keyList.elements();
   }
}
