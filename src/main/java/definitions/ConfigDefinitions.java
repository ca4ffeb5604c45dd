/*
 * Builds configuration sections from an XML element: each load method wraps the element in an
 * XmlElementReader, takes one named child section, and has a new holder load it with the shared
 * parser into a public field. The methods are independent, so any order works, and calling one
 * again replaces its field.
 */
package definitions;

import app.ui.layout3.GuiLayout;
import app.tabs.keys.EntryList;
import app.tabs.keys.FontRegistry;
import app.tabs.keys.PropertyMap;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;
import app.ui.screens.ClientScreens;
import app.menu.model.TableLayout;

import org.w3c.dom.Element;

public class ConfigDefinitions {

  /**
   * Each field stays null until its load method has run; skin and images are set only by
   * loadTableDefs.
   */
  public FontRegistry textTypes;
  public PropertyMap constants;
  public EntryList languages;
  public TableLayout tableDefs;
  public ClientScreens lobbyDefs;
  public GuiLayout commonDefs;
  public SkinImages skin;
  public SkinImages images;

  public void loadTextTypes(AttributeParser parser, Element elem) {
    XmlElementReader source = new XmlElementReader(elem);
    textTypes = new FontRegistry();
    textTypes.load(parser, source.getChild("text-types"));
  }

  public void loadConstants(AttributeParser parser, Element elem) {
    XmlElementReader source = new XmlElementReader(elem);
    constants = new PropertyMap();
    constants.load(parser, source.getChild("constants"));
  }

  public void loadLanguages(AttributeParser parser, Element elem) {
    XmlElementReader source = new XmlElementReader(elem);
    languages = new EntryList();
    languages.load(parser, source.getChild("languages"));
  }

  public void loadTableDefs(AttributeParser parser, Element elem) {
    XmlElementReader source = new XmlElementReader(elem);
    tableDefs = new TableLayout();
    tableDefs.load(parser, source.getChild("tabledefs"));
    // The skin and images sections sit inside tabledefs rather than directly under the given
    // element, so a second reader wraps that child.
    XmlElementReader table = new XmlElementReader(source.getChild("tabledefs"));
    // Both holders are recreated on every call, so earlier skin and images data is discarded.
    skin = new SkinImages();
    skin.load(parser, table.getChild("skin"));
    images = new SkinImages();
    images.load(parser, table.getChild("images"));
  }

  public void loadLobbyDefs(AttributeParser parser, Element elem) {
    XmlElementReader source = new XmlElementReader(elem);
    lobbyDefs = new ClientScreens();
    lobbyDefs.load(parser, source.getChild("lobbydefs"));
  }

  public void loadCommonDefs(AttributeParser parser, Element elem) {
    XmlElementReader source = new XmlElementReader(elem);
    commonDefs = new GuiLayout();
    commonDefs.load(parser, source.getChild("commondefs"));
  }
}
