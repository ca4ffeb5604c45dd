/*
 * Reads up to five optional images from one skin element, each from a child element with a fixed
 * name, through image, which builds an ImageWidget from that child's attributes.
 */
package definitions;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * One section of SkinImages. Only the images present in the section's element are read; the
 * others stay null.
 */
public class SkinSection {

  public ImageWidget background;
  public ImageWidget addonDialog;
  public ImageWidget primaryIcon;
  public ImageWidget secondaryIcon;
  public ImageWidget alternateIcon;

  public void load(AttributeParser parser, Element elem) {
    // A missing section leaves all five fields untouched, null on a new instance, instead of
    // failing.
    if (elem == null) {
      return;
    }
    XmlElementReader reader = new XmlElementReader(elem);
    background = image(parser, reader.getChild("background"));
    addonDialog = image(parser, reader.getChild("addonDialog"));
    primaryIcon = image(parser, reader.getChild("primaryIcon"));
    secondaryIcon = image(parser, reader.getChild("secondaryIcon"));
    alternateIcon = image(parser, reader.getChild("alternateIcon"));
  }

  private ImageWidget image(AttributeParser parser, Element elem) {
    // An absent child yields null rather than an empty widget, so callers can test each field for
    // null.
    if (elem == null) {
      return null;
    }
    ImageWidget widget = new ImageWidget();
    widget.readAttributes(parser, elem);
    return widget;
  }
}
