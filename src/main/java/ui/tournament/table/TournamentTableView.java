/*
 * Fills a widget from XML. The base class reads the element's own attributes first. Then twelve
 * named children are read, each built new with the shared parser: two images, six button skins,
 * two picture-label layouts for the away and sit-out check boxes, and the left and right expand
 * panels.
 */
package ui.tournament.table;

import app.layout.expand.ExpandLeftPanel;
import app.pic.layout.PicLabelLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import ui.expand.ExpandRightPanel;

import org.w3c.dom.Element;

public class TournamentTableView
extends BaseWidget {
   public ImageWidget background;
   public ButtonSkin gotoLobby;
   public ButtonSkin tournamentDetails;
   public ButtonSkin showSolneNo;
   public PicLabelLayout awayCheckbox;
   public PicLabelLayout sitOutCheckBox;
   public ButtonSkin cashierButton;
   public ButtonSkin rebuyButton;
   public ButtonSkin leaveButton;
   public ImageWidget backgroundLeft;
   public ExpandLeftPanel expandLeftButton;
   public ExpandRightPanel expandRightButton;

    @Override
    public void readAttributes(AttributeParser attributes, Element element) {
        // The element's own attributes are read before any child is looked up.
        super.readAttributes(attributes, element);
        // One reader and one reused element variable serve all twelve lookups. Each child must be
        // read before the next getChild call overwrites element2.
        XmlElementReader reader = new XmlElementReader(element);
        Element element2 = reader.getChild("background");
        this.background = new ImageWidget();
        this.background.readAttributes(attributes, element2);
        // Six fields are ButtonSkin: gotoLobby, tournamentDetails, showSolneNo, cashierButton,
        // rebuyButton and leaveButton, each read from its own child.
        element2 = reader.getChild("gotoLobby");
        this.gotoLobby = new ButtonSkin();
        this.gotoLobby.readAttributes(attributes, element2);
        element2 = reader.getChild("tournamentDetails");
        this.tournamentDetails = new ButtonSkin();
        this.tournamentDetails.readAttributes(attributes, element2);
        // The child name "showSolneNo" is looked up exactly as written, so renaming the field does
        // not change the XML name.
        element2 = reader.getChild("showSolneNo");
        this.showSolneNo = new ButtonSkin();
        this.showSolneNo.readAttributes(attributes, element2);
        // The two check boxes are PicLabelLayout, not ButtonSkin. Their child names differ in
        // case: "awayCheckbox" and "sitOutCheckBox".
        element2 = reader.getChild("awayCheckbox");
        this.awayCheckbox = new PicLabelLayout();
        this.awayCheckbox.readAttributes(attributes, element2);
        element2 = reader.getChild("sitOutCheckBox");
        this.sitOutCheckBox = new PicLabelLayout();
        this.sitOutCheckBox.readAttributes(attributes, element2);
        element2 = reader.getChild("cashierButton");
        this.cashierButton = new ButtonSkin();
        this.cashierButton.readAttributes(attributes, element2);
        element2 = reader.getChild("rebuyButton");
        this.rebuyButton = new ButtonSkin();
        this.rebuyButton.readAttributes(attributes, element2);
        element2 = reader.getChild("leaveButton");
        this.leaveButton = new ButtonSkin();
        this.leaveButton.readAttributes(attributes, element2);
        // backgroundLeft is a second image, read apart from background under its own child name.
        element2 = reader.getChild("backgroundLeft");
        this.backgroundLeft = new ImageWidget();
        this.backgroundLeft.readAttributes(attributes, element2);
        // The two expand panels come from different packages, app.layout.expand and ui.expand, but
        // both are read with the same parser and their own elements.
        element2 = reader.getChild("expandLeftButton");
        this.expandLeftButton = new ExpandLeftPanel();
        this.expandLeftButton.readAttributes(attributes, element2);
        element2 = reader.getChild("expandRightButton");
        this.expandRightButton = new ExpandRightPanel();
        this.expandRightButton.readAttributes(attributes, element2);
    }
}
