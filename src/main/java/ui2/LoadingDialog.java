/*
 * Builds a loading dialog's widget tree from XML. After the base widget reads its own attributes,
 * readAttributes looks up ten named child elements, creates a fresh widget for each and hands it
 * the same parser to read its own attributes. The fields are public and are replaced on every
 * call, so anything holding an earlier widget keeps the old instance.
 */
package ui2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class LoadingDialog extends BaseWidget {
    public WindowLayout defaultDialog;

    public SplitImageButtonSkin cancelButton;

    public TextWidget infoText;

    public DefaultShapeWidget spinnerAnimation;

    /**
     * The six image fields are filled from children named Loading1 to Loading6, with a capital L
     * unlike the field names.
     */
    public ImageWidget loading1;

    public ImageWidget loading2;

    public ImageWidget loading3;

    public ImageWidget loading4;

    public ImageWidget loading5;

    public ImageWidget loading6;

    @Override
    public void readAttributes(final AttributeParser parser, final Element xml) {
        // The base class reads its attributes from the same xml element before any child widget is
        // created.
        super.readAttributes(parser, xml);

        final XmlElementReader xmlReader = new XmlElementReader(xml);

        // Each child gets a new widget of its own type, so each child element is parsed by that
        // widget's readAttributes rather than here.
        final Element defaultDialogXml = xmlReader.getChild("defaultDialog");
        defaultDialog = new WindowLayout();
        defaultDialog.readAttributes(parser, defaultDialogXml);

        final Element cancelButtonXml = xmlReader.getChild("cancelButton");
        cancelButton = new SplitImageButtonSkin();
        cancelButton.readAttributes(parser, cancelButtonXml);

        final Element infoTextXml = xmlReader.getChild("infoText");
        infoText = new TextWidget();
        infoText.readAttributes(parser, infoTextXml);

        final Element spinnerAnimationXml = xmlReader.getChild("spinnerAnimation");
        spinnerAnimation = new DefaultShapeWidget();
        spinnerAnimation.readAttributes(parser, spinnerAnimationXml);

        final Element loading1Xml = xmlReader.getChild("Loading1");
        loading1 = new ImageWidget();
        loading1.readAttributes(parser, loading1Xml);

        final Element loading2Xml = xmlReader.getChild("Loading2");
        loading2 = new ImageWidget();
        loading2.readAttributes(parser, loading2Xml);

        final Element loading3Xml = xmlReader.getChild("Loading3");
        loading3 = new ImageWidget();
        loading3.readAttributes(parser, loading3Xml);

        final Element loading4Xml = xmlReader.getChild("Loading4");
        loading4 = new ImageWidget();
        loading4.readAttributes(parser, loading4Xml);

        final Element loading5Xml = xmlReader.getChild("Loading5");
        loading5 = new ImageWidget();
        loading5.readAttributes(parser, loading5Xml);

        final Element loading6Xml = xmlReader.getChild("Loading6");
        loading6 = new ImageWidget();
        loading6.readAttributes(parser, loading6Xml);
    }

}
