package definitions;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * Images of the table window that are not placed by a layout: the dialog background and add-on
 * dialog image ("skin") and the window icons ("images"). Each is read from one child section of
 * the tabledefs element, e.g. &lt;skin&gt;&lt;dialog&gt;&lt;background img="..."/&gt;&lt;/dialog&gt;&lt;/skin&gt;.
 */
public class SkinImages {

  public SkinSection dialog;
  public SkinSection table;

  public void load(AttributeParser parser, Element elem) {
    XmlElementReader reader = new XmlElementReader(elem);
    dialog = new SkinSection();
    dialog.load(parser, reader.getChild("dialog"));
    table = new SkinSection();
    table.load(parser, reader.getChild("table"));
  }
}
