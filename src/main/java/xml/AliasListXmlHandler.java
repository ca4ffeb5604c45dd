/*
 * SAX handler that collects a status code from header, a hash from body, and a ServerPlayerNote
 * for each alias element. The getters give the results after parsing.
 */
package xml;

import app.notes.CategoryParser;

import app.selection.ServerPlayerNote;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class AliasListXmlHandler extends BaseXmlHandler {
   private int status;
   private String hash;
   /**
    * Never cleared, so a reused handler keeps aliases from earlier documents.
    */
   private List aliases = new ArrayList();

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      if (qName.equals("header")) {
         // A missing or non-numeric status attribute makes Integer.parseInt throw
         // NumberFormatException.
         setStatus(Integer.parseInt(attributes.getValue("status")));
      } else if (qName.equals("body")) {
         // The type attribute is passed along but ignored; only the hash is kept.
         setHash(attributes.getValue("type"), attributes.getValue("hash"));
      } else if (qName.equals("alias")) {
         String id = attributes.getValue("id");
         String note = attributes.getValue("note");
         String category = attributes.getValue("category");
         // The note flag is true only for exactly "Y", and the note attribute must be present. The
         // category text goes through CategoryParser.
         addAlias(id, note.equals("Y"), new CategoryParser().parseCategory(category));
      }
   }

   private void setStatus(int status) {
      this.status = status;
   }

   private void setHash(String type, String hash) {
      this.hash = hash;
   }

   private void addAlias(String id, boolean note, int category) {
      final ServerPlayerNote alias = new ServerPlayerNote(id, category, note);
      aliases.add(alias);
   }

   public int getStatus() {
      return status;
   }

   public String getHash() {
      return hash;
   }

   public List getAliases() {
      return aliases;
   }
}
