/*
 * Collects attribute values from one SettingsNode into a local map. A missing mandatory attribute
 * raises an error naming the tag, and a missing optional one gets the given default. getValue then
 * reads back what was collected.
 */
package app.config.xml;

import java.util.HashMap;
import java.util.Map;

public class AttributeReader {
   private SettingsNode node;
   private Map values = new HashMap();

   public AttributeReader(SettingsNode node) {
      this.node = node;
   }

   public void readMandatory(String attribName) {
      if (!this.node.hasAttribute(attribName)) {
         throw new RuntimeException("The mandatory attribute '" + attribName + "' was not found for tag <" + this.node.getType() + ">");
      } else {
         this.values.put(attribName, this.node.getAttribute(attribName));
      }
   }

   public void readOptional(String attribName, String defaultValue) {
      // hasAttribute treats an attribute stored as null as absent, so such an attribute also gets
      // the default.
      if (!this.node.hasAttribute(attribName)) {
         this.values.put(attribName, defaultValue);
      } else {
         this.values.put(attribName, this.node.getAttribute(attribName));
      }

   }

   /**
    * Returns null for a name that was never passed to readMandatory or readOptional, even if the
    * node has it.
    */
   public String getValue(String attribName) {
      return (String) this.values.get(attribName);
   }
}
