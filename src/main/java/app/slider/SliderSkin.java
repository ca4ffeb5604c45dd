/*
 * Reads a slider's skin from an XML element: first the base widget attributes, then six named
 * child elements, each parsed into a fresh widget or button skin stored in a public field. Each
 * call replaces all six fields with new objects.
 */
package app.slider;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class SliderSkin extends BaseWidget {

  public ImageWidget rightEdge;
  public ImageWidget leftEdge;
  public ButtonSkin decrementButton;
  public ButtonSkin incrementButton;
  public SplitImageButtonSkin sliderBar;
  public ImageWidget sliderButton;

  @Override
  public void readAttributes(AttributeParser params, Element element) {
    super.readAttributes(params, element);
    XmlElementReader reader = new XmlElementReader(element);

    // Child names must match the XML element names exactly, and each child is read with the same
    // attribute parser as the parent.
    Element rightEdgeElement = reader.getChild("rightEdge");
    rightEdge = new ImageWidget();
    rightEdge.readAttributes(params, rightEdgeElement);

    Element rightLeftElement = reader.getChild("leftEdge");
    leftEdge = new ImageWidget();
    leftEdge.readAttributes(params, rightLeftElement);

    Element decrementButtonElement = reader.getChild("decrementButton");
    decrementButton = new ButtonSkin();
    decrementButton.readAttributes(params, decrementButtonElement);

    Element incrementButtonElement = reader.getChild("incrementButton");
    incrementButton = new ButtonSkin();
    incrementButton.readAttributes(params, incrementButtonElement);

    // The slider bar uses the split-image button skin, while the edges and sliderButton use plain
    // image widgets and the step controls use button skins.
    Element sliderBarElement = reader.getChild("sliderBar");
    sliderBar = new SplitImageButtonSkin();
    sliderBar.readAttributes(params, sliderBarElement);

    Element sliderButtonElement = reader.getChild("sliderButton");
    sliderButton = new ImageWidget();
    sliderButton.readAttributes(params, sliderButtonElement);
  }
}
