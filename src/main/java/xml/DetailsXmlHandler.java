/*
 * SAX handler that builds one PlayerNote for each details element, keyed by alias. A details
 * element starts the note. The text of each later note or category element replaces it with an
 * updated copy stored under the same nickname, so those elements must come after their details
 * element. Text is gathered across characters calls and reset at each start tag.
 */
package xml;

import app.notes.CategoryParser;

import app.selection.PlayerNote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class DetailsXmlHandler extends BaseXmlHandler {
   private int status;
   private Map entries = new HashMap();
   private PlayerNote current;
   private String text = "";

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      text = "";

      if (qName.equals("header")) {
         setStatus(Integer.parseInt(attributes.getValue("status")));
      } else if (qName.equals("details")) {
         // A later details element with the same alias replaces the earlier entry.
         addAlias(attributes.getValue("alias"), parseTime(attributes.getValue("storeTime")));
      }
   }

   @Override
   public void endElement(final String uri, final String localName, final String qName) {
      if (qName.equals("note")) {
         addNote();
      } else if (qName.equals("category")) {
         addCategory();
      }
   }

   public int getStatus() {
      return status;
   }

   public List getDetails() {
      // Copied into a new list in HashMap order, which is unspecified.
      return new ArrayList(entries.values());
   }

   @Override
   public void characters(char[] ch, int start, int length) {
      // SAX may split one text node over several calls, so the pieces are joined here.
      text = text + new String(ch, start, length);
   }

   private void setStatus(int status) {
      this.status = status;
   }

   private void addAlias(String alias, long storeTime) {
      current = new PlayerNote(alias, 6, "", storeTime);
      entries.put(alias, current);
   }

   private void addNote() {
      current = new PlayerNote(current, text);
      entries.put(current.getPlayerNick(), current);
   }

   private void addCategory() {
      current = new PlayerNote(current, new CategoryParser().parseCategory(text));
      entries.put(current.getPlayerNick(), current);
   }

   private long parseTime(String value) {
      try {
         return Long.parseLong(value);
      } catch (NumberFormatException ignored) {
         // A missing or non-numeric storeTime becomes 0, because Long.parseLong(null) also throws
         // NumberFormatException.
         return 0;
      }
   }
}
