/*
 * Reads seven tag images from the children of one XML element. The class has no base class, so no
 * attributes of the element itself are read.
 */
package ui.tags;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TagGroup {

    public ImageWidget tagMain;
    public ImageWidget tagSlot0;
    public ImageWidget tagSlot1;
    public ImageWidget tagSlot2;
    public ImageWidget tagSlot3;
    public ImageWidget tagSlot4;
    public ImageWidget tagSlot5;


    /**
     * Each call fills every field with a new ImageWidget and reuses one Element variable, t, for
     * all the lookups.
     */
    public void loadTags(AttributeParser parser, Element tag) {

        XmlElementReader r = new XmlElementReader(tag);
        // The main image comes from the "tag" element, and slots 0 to 5 come from "tag0" to
        // "tag5"; for example, "tag3" fills tagSlot3.
        Element t = r.getChild("tag");
        tagMain = new ImageWidget();
        tagMain.readAttributes(parser, t);

        t = r.getChild("tag0");
        tagSlot0 = new ImageWidget();
        tagSlot0.readAttributes(parser, t);

        t = r.getChild("tag1");
        tagSlot1 = new ImageWidget();
        tagSlot1.readAttributes(parser, t);

        t = r.getChild("tag2");
        tagSlot2 = new ImageWidget();
        tagSlot2.readAttributes(parser, t);

        t = r.getChild("tag3");
        tagSlot3 = new ImageWidget();
        tagSlot3.readAttributes(parser, t);

        t = r.getChild("tag4");
        tagSlot4 = new ImageWidget();
        tagSlot4.readAttributes(parser, t);

        t = r.getChild("tag5");
        tagSlot5 = new ImageWidget();
        tagSlot5.readAttributes(parser, t);

    }

}
