/*
 * Reads a scrollbar skin from an XML element. After the base widget attributes, it reads one child
 * element each for the bar, its top, middle and bottom pieces, the drag handle, and the up and
 * down buttons, all with the same AttributeParser.
 */
package app.ui.scrollbar;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TopViewLayout extends BaseWidget {
  public OrientedImageWidget bar;
  public ImageWidget top;
  public OrientedImageWidget middle;
  public ImageWidget bottom;
  public ImageWidget drag;
  public ButtonSkin upButton;
  public ButtonSkin downButton;

  @Override
  public void readAttributes(AttributeParser parser, Element element) {
    super.readAttributes(parser, element);
    // Each call creates new part objects, so reading again rebuilds the whole skin.
    XmlElementReader reader = new XmlElementReader(element);
    
    Element barElement = reader.getChild("bar");
    // bar and middle are oriented image widgets, the other pieces are plain image widgets, and the
    // two buttons use button skins.
    bar = new OrientedImageWidget();
    bar.readAttributes(parser, barElement);
    
    Element topElement = reader.getChild("top");
    top = new ImageWidget();
    top.readAttributes(parser, topElement);
    
    Element middleElement = reader.getChild("middle");
    middle = new OrientedImageWidget();
    middle.readAttributes(parser, middleElement);
    
    Element bottomElement = reader.getChild("bottom");
    bottom = new ImageWidget();
    bottom.readAttributes(parser, bottomElement);
    
    Element dragElement = reader.getChild("drag");
    drag = new ImageWidget();
    drag.readAttributes(parser, dragElement);
    
    Element upButtonElement = reader.getChild("upButton");
    upButton = new ButtonSkin();
    upButton.readAttributes(parser, upButtonElement);
    
    Element downButtonElement = reader.getChild("downButton");
    downButton = new ButtonSkin();
    downButton.readAttributes(parser, downButtonElement);
  }
}
