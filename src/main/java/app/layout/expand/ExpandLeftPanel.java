/*
 * Reads a panel's base attributes from its XML element, then builds the expandLeft button skin
 * from the child element of that name.
 */
package app.layout.expand;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ExpandLeftPanel extends BaseWidget {

    public ButtonSkin    		expandLeft;
    
    @Override
    public void readAttributes(AttributeParser parser, Element node) {
         super.readAttributes(parser, node);
         
         XmlElementReader reader = new XmlElementReader(node); 

         Element expandLeftNode = reader.getChild("expandLeft");
         // A new skin is built on each call, so reading the panel again replaces the earlier one.
         expandLeft = new ButtonSkin();
         expandLeft.readAttributes(parser, expandLeftNode);
         
    }
    
}
