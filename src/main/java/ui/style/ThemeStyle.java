/*
 * Loads four styles from the children of an XML element, without reading the element's own
 * attributes. There are two text styles, one plain base widget and one link text widget. Each
 * comes from the child with the same name as its field.
 */
package ui.style;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ThemeStyle {
   public TextWidget highlight;
   public TextWidget normal;
   public BaseWidget minHeight;
   public LinkTextWidget pokerHelpLink;

    /**
     * Unlike the view classes, this is a load method on a class with no base widget, so nothing is
     * read from the element itself.
     */
    public void load(AttributeParser attributes, Element element) {
        XmlElementReader reader = new XmlElementReader(element);
        Element element2 = reader.getChild("highlight");
        this.highlight = new TextWidget();
        this.highlight.readAttributes(attributes, element2);
        element2 = reader.getChild("normal");
        this.normal = new TextWidget();
        this.normal.readAttributes(attributes, element2);
        element2 = reader.getChild("minHeight");
        // minHeight is a plain BaseWidget, so its child is read only under the base widget rules.
        this.minHeight = new BaseWidget();
        this.minHeight.readAttributes(attributes, element2);
        element2 = reader.getChild("pokerHelpLink");
        this.pokerHelpLink = new LinkTextWidget();
        this.pokerHelpLink.readAttributes(attributes, element2);
    }
}
