/*
 * Loads a skin layout from an XML element. Four image widgets, one of them oriented, are each
 * created fresh and filled from a child element named background, button, minimizearrow or
 * maximizearrow. The fields remain null until load runs, and each call replaces all four.
 */
package app.skin;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class SkinLayout 
{
    public OrientedImageWidget background;
    public ImageWidget button;
    
    public ImageWidget minimizeArrow;
    public ImageWidget maximizeArrow;
    
    public void load(AttributeParser context, Element element)
    {
        XmlElementReader reader = new XmlElementReader(element);
        Element layoutElement;
        
        layoutElement = reader.getChild("background");
        background = new OrientedImageWidget();
        background.readAttributes(context, layoutElement);
        
        
        layoutElement = reader.getChild("button");
        button = new ImageWidget();
        button.readAttributes(context, layoutElement);
        
        
        // These child names are all lower case, unlike the field names.
        layoutElement = reader.getChild("minimizearrow");
        minimizeArrow = new ImageWidget();
        minimizeArrow.readAttributes(context, layoutElement);
        
        layoutElement = reader.getChild("maximizearrow");
        maximizeArrow = new ImageWidget();
        maximizeArrow.readAttributes(context, layoutElement);
    }
    
}
