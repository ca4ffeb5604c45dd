/*
 * Fills a widget from XML. The base class reads the element's own attributes first. Then seven
 * children are looked up by name with one reader: a background and four icons as image widgets,
 * and name and balance as text widgets. Each child is built new and read with the shared attribute
 * parser.
 */
package ui.seat;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PlayerInfoView
extends BaseWidget {
   public ImageWidget background;
   public TextWidget name;
   public TextWidget balance;
   public ImageWidget selfIcon;
   public ImageWidget noteIcon;
   public ImageWidget tagIcon;
   public ImageWidget starIcon;

    @Override
    public void readAttributes(AttributeParser attributes, Element element) {
        // The base attributes of the element are read before any child.
        super.readAttributes(attributes, element);
        XmlElementReader reader = new XmlElementReader(element);
        // element2 is reused for every lookup, so each child must be read before the next getChild
        // call overwrites it.
        Element element2 = reader.getChild("background");
        this.background = new ImageWidget();
        this.background.readAttributes(attributes, element2);
        element2 = reader.getChild("name");
        this.name = new TextWidget();
        this.name.readAttributes(attributes, element2);
        element2 = reader.getChild("balance");
        this.balance = new TextWidget();
        this.balance.readAttributes(attributes, element2);
        // The four icon children use the same pattern. Each call makes new widgets and drops the
        // ones from an earlier call.
        element2 = reader.getChild("selfIcon");
        this.selfIcon = new ImageWidget();
        this.selfIcon.readAttributes(attributes, element2);
        element2 = reader.getChild("noteIcon");
        this.noteIcon = new ImageWidget();
        this.noteIcon.readAttributes(attributes, element2);
        element2 = reader.getChild("tagIcon");
        this.tagIcon = new ImageWidget();
        this.tagIcon.readAttributes(attributes, element2);
        element2 = reader.getChild("starIcon");
        this.starIcon = new ImageWidget();
        this.starIcon.readAttributes(attributes, element2);
    }
}
