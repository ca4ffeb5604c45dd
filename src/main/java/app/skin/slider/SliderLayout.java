/*
 * Reads a slider skin from an XML element. After the base attributes, six named child elements are
 * each read into a new widget of the matching type. The edges and the slider button are image
 * widgets, the bar is a split-image button, and the increment and decrement controls are button
 * skins. Each call replaces every widget with a new instance.
 */
package app.skin.slider;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * Slider skin read from XML.
 */
public class SliderLayout extends BaseWidget {
/* @declaration */

	public ImageWidget rightEdge;
	public ImageWidget leftEdge;
	public SplitImageButtonSkin sliderBar;
	public ButtonSkin incrementButton;
	public ButtonSkin decrementButton;
	public ImageWidget sliderButton;

/* @operations */


/*------------------------------------------------------------------------------------------------*/
		@Override
		public void readAttributes(AttributeParser pr, Element elt)
/*------------------------------------------------------------------------------------------------*/
			{
				// The base attributes are read first, and the children follow in a fixed order.
				super.readAttributes(pr, elt);
				XmlElementReader xr = new XmlElementReader(elt);

				Element elt2 = xr.getChild("rightEdge");
				this.rightEdge= new ImageWidget();
				this.rightEdge.readAttributes(pr, elt2);

				Element elt3 = xr.getChild("leftEdge");
				this.leftEdge= new ImageWidget();
				this.leftEdge.readAttributes(pr, elt3);

				Element elt5 = xr.getChild("sliderBar");
				this.sliderBar= new SplitImageButtonSkin();
				this.sliderBar.readAttributes(pr, elt5);

				Element elt6 = xr.getChild("incrementButton");
				this.incrementButton= new ButtonSkin();
				this.incrementButton.readAttributes(pr, elt6);

				Element elt7 = xr.getChild("decrementButton");
				this.decrementButton= new ButtonSkin();
				this.decrementButton.readAttributes(pr, elt7);

				Element elt8 = xr.getChild("sliderButton");
				this.sliderButton= new ImageWidget();
				this.sliderButton.readAttributes(pr, elt8);
			}
	}
