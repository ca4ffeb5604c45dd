/*
 * Builds a set of four tab panels from an XML element. After the base attributes, the child
 * elements tab1 to tab4 are each read into a new label-close layout stored in tab1Panel to
 * tab4Panel.
 */
package app.ui.tabs;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import ui.labelclose.LabelCloseLayout;

import org.w3c.dom.Element;

public class TabSetPanel extends BaseWidget {

    public LabelCloseLayout tab1Panel;

    public LabelCloseLayout tab2Panel;

    public LabelCloseLayout tab3Panel;

    public LabelCloseLayout tab4Panel;

    @Override
    public void readAttributes(AttributeParser parser, Element element) {
        super.readAttributes(parser, element);

        XmlElementReader reader = new XmlElementReader(element);

        // The XML tags are tab1 to tab4 while the fields add Panel, so tag and field names differ.
        Element childElement = reader.getChild("tab1");
        // The tab count is fixed at four, so a fifth tab element in the XML is not read.
        this.tab1Panel = new LabelCloseLayout();
        this.tab1Panel.readAttributes(parser, childElement);

        Element childElement2 = reader.getChild("tab2");
        this.tab2Panel = new LabelCloseLayout();
        this.tab2Panel.readAttributes(parser, childElement2);

        Element childElement3 = reader.getChild("tab3");
        this.tab3Panel = new LabelCloseLayout();
        this.tab3Panel.readAttributes(parser, childElement3);

        Element childElement4 = reader.getChild("tab4");
        this.tab4Panel = new LabelCloseLayout();
        this.tab4Panel.readAttributes(parser, childElement4);
    }

}
