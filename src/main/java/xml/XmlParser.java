/*
 * Wraps one SAXParser, built with external general and parameter entities turned off, and runs a
 * caller's handler over an XML string. The handler collects the results; parse itself returns
 * nothing. One parser serves every call, so calls on one instance should not overlap.
 */
package xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlParser {
   private SAXParser parser;

   public XmlParser() {
      SAXParserFactory factory = SAXParserFactory.newInstance();

      // Do not resolve external entities
      try {
         // If the factory rejects a feature, the exception is ignored and the parser is still
         // built.
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException ignored) {
      } catch (SAXException ignored) {
      }

      try {
         parser = factory.newSAXParser();
      } catch (ParserConfigurationException ignored) {
      } catch (SAXException ignored) {
      }
   }

   public void parse(String xml, BaseXmlHandler handler) {
      // The string is read as characters, so no byte decoding takes place before parsing.
      InputSource source = new InputSource(new StringReader(xml));

      try {
         // A parse or I/O error stops parsing without reaching the caller; the handler keeps what
         // it gathered before the error.
         parser.parse(source, handler);
      } catch (SAXException ignored) {
      } catch (IOException ignored) {
      }
   }
}
