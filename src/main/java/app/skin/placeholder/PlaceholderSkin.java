/*
 * Loads a single BaseWidget from the child named Dummy, with a capital D, and replaces any widget
 * from an earlier load.
 */
package app.skin.placeholder;

import app.tabs.keys.XmlElementReader;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;

import org.w3c.dom.Element;

public class PlaceholderSkin {

	public BaseWidget dummy;
	
	   public void load(AttributeParser ap, Element element) {
	        XmlElementReader xer = new XmlElementReader(element);

	        Element dummyElement = xer.getChild("Dummy");
	        dummy = new BaseWidget();
	        dummy.readAttributes(ap, dummyElement);
	    }
}
