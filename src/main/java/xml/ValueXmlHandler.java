/*
 * SAX handler that keeps the numeric status from a header element and the value attribute of a
 * body element. The body's type attribute is read but dropped. A later element of either kind
 * overwrites the earlier value.
 */
package xml;

import org.xml.sax.Attributes;

public class ValueXmlHandler extends BaseXmlHandler {
   private int status;
   private String value;

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      if (qName.equals("header")) {
         setStatus(Integer.parseInt(attributes.getValue("status")));
      } else if (qName.equals("body")) {
         setValue(attributes.getValue("type"), attributes.getValue("value"));
      }
   }

   private void setStatus(int status) {
      this.status = status;
   }

   private void setValue(String type, String value) {
      this.value = value;
   }

   public int getStatus() {
      return status;
   }

   public String getValue() {
      return value;
   }
}
