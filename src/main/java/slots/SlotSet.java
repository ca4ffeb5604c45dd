/*
 * Loads ten link text widgets, slot0 through slot9, from the child elements of one XML element
 * with the same names. Each widget is created fresh and filled through the shared AttributeParser.
 */
package slots;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class SlotSet {
    public LinkTextWidget slot0;
    public LinkTextWidget slot1;
    public LinkTextWidget slot2;
    public LinkTextWidget slot3;
    public LinkTextWidget slot4;
    public LinkTextWidget slot5;
    /**
     * slot6 is declared and loaded after slot9. The order only changes the load sequence, because
     * each field still reads its own same-named child, e.g. slot6 reads child slot6.
     */
    public LinkTextWidget slot7;
    public LinkTextWidget slot8;
    public LinkTextWidget slot9;
    public LinkTextWidget slot6;

    /**
     * Every call replaces all ten widgets. If a readAttributes call throws partway, the slots
     * loaded earlier hold new widgets while the later ones keep those of the previous load.
     */
    public void load(AttributeParser parser, Element element) {
        XmlElementReader elementReader = new XmlElementReader(element);
        Element slot0Element = elementReader.getChild("slot0");
        this.slot0 = new LinkTextWidget();
        this.slot0.readAttributes(parser, slot0Element);
        Element slot1Element = elementReader.getChild("slot1");
        this.slot1 = new LinkTextWidget();
        this.slot1.readAttributes(parser, slot1Element);
        Element slot2Element = elementReader.getChild("slot2");
        this.slot2 = new LinkTextWidget();
        this.slot2.readAttributes(parser, slot2Element);
        Element slot3Element = elementReader.getChild("slot3");
        this.slot3 = new LinkTextWidget();
        this.slot3.readAttributes(parser, slot3Element);
        Element slot4Element = elementReader.getChild("slot4");
        this.slot4 = new LinkTextWidget();
        this.slot4.readAttributes(parser, slot4Element);
        Element slot5Element = elementReader.getChild("slot5");
        this.slot5 = new LinkTextWidget();
        this.slot5.readAttributes(parser, slot5Element);
        Element slot7Element = elementReader.getChild("slot7");
        this.slot7 = new LinkTextWidget();
        this.slot7.readAttributes(parser, slot7Element);
        Element slot8Element = elementReader.getChild("slot8");
        this.slot8 = new LinkTextWidget();
        this.slot8.readAttributes(parser, slot8Element);
        Element slot9Element = elementReader.getChild("slot9");
        this.slot9 = new LinkTextWidget();
        this.slot9.readAttributes(parser, slot9Element);
        Element slot6Element = elementReader.getChild("slot6");
        this.slot6 = new LinkTextWidget();
        this.slot6.readAttributes(parser, slot6Element);
    }
}
