/*
 * Reads a seated-table panel layout from XML. The base widget attributes come from the element
 * itself, then each named child fills a new widget for the title texts, the list bounds, a seat
 * layout preview, a headline, tabs and buttons. Every call replaces all thirteen fields. Several
 * child names differ from the field names, so the XML must use the child names exactly as written
 * here.
 */
package ui.seated;

import app.table.seats.SeatLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.panel.ThreeSectionPanel;

import org.w3c.dom.Element;

public class TableSeatingPanel extends BaseWidget {
	public TextWidget title;
	public TextWidget youAreSeatedText;
	public DefaultShapeWidget tableListBounds;
	public SeatLayout tablePreview;
	public ThreeSectionPanel miniTableHeadline;
	public SplitImageButtonSkin openMyTableButton;
	public SplitImageButtonSkin openTableButton;
	public ButtonSkin showTableButton;
	public DefaultShapeWidget playersListBounds;
	public SplitImageButtonSkin playerViewTab;
	public SplitImageButtonSkin miniTableTab;
	public BaseWidget altOpenMyTablePos;
	public SplitImageButtonSkin backToLobbyButton;

	@Override
	public void readAttributes(AttributeParser attrs, Element elem) {
		// The base attributes of the element itself are read before any child.
		super.readAttributes(attrs, elem);
		XmlElementReader reader = new XmlElementReader(elem);

		Element titleElem = reader.getChild("title");
		title = new TextWidget();
		title.readAttributes(attrs, titleElem);

		Element youAreSeatedTextElement = reader.getChild("youAreSeatedText");
		youAreSeatedText = new TextWidget();
		youAreSeatedText.readAttributes(attrs, youAreSeatedTextElement);
		
		// The table list bounds come from the child "tableListPosAndHeight" and are read as a
		// DefaultShapeWidget.
		Element tableListPosAndHeightElem = reader.getChild("tableListPosAndHeight");
		tableListBounds = new DefaultShapeWidget();
		tableListBounds.readAttributes(attrs, tableListPosAndHeightElem);

		Element tablePreviewElem = reader.getChild("tablePreview");
		tablePreview = new SeatLayout();
		tablePreview.readAttributes(attrs, tablePreviewElem);

		// The child name is "minitableHeadLine", with exactly this casing, which differs from the
		// field name.
		Element miniTableHeadlineElem = reader.getChild("minitableHeadLine");
		miniTableHeadline = new ThreeSectionPanel();
		miniTableHeadline.readAttributes(attrs, miniTableHeadlineElem);

		Element openMyTableButtonElement = reader.getChild("openMyTableButton");
		openMyTableButton = new SplitImageButtonSkin();
		openMyTableButton.readAttributes(attrs, openMyTableButtonElement);

		Element openTableButtonElement = reader.getChild("openTableButton");
		openTableButton = new SplitImageButtonSkin();
		openTableButton.readAttributes(attrs, openTableButtonElement);

		// The show-table button is a plain ButtonSkin, unlike the split-image buttons around it.
		Element showTableButtonElement = reader.getChild("showTableButton");
		showTableButton = new ButtonSkin();
		showTableButton.readAttributes(attrs, showTableButtonElement);

		// The players list bounds come from "playersListPosAndHeight", read the same way as the
		// table list bounds.
		Element playersListPosAndHeightElem = reader.getChild("playersListPosAndHeight");
		playersListBounds = new DefaultShapeWidget();
		playersListBounds.readAttributes(attrs, playersListPosAndHeightElem);

		Element playerViewTabElem = reader.getChild("playerViewTab");
		playerViewTab = new SplitImageButtonSkin();
		playerViewTab.readAttributes(attrs, playerViewTabElem);

		Element miniTableTabElem = reader.getChild("miniTableTab");
		miniTableTab = new SplitImageButtonSkin();
		miniTableTab.readAttributes(attrs, miniTableTabElem);

		// This is a plain BaseWidget, so only BaseWidget's own readAttributes is applied to its
		// child.
		Element altOpenMyTablePosElement = reader.getChild("altOpenMyTablePos");
		altOpenMyTablePos = new BaseWidget();
		altOpenMyTablePos.readAttributes(attrs, altOpenMyTablePosElement);

		Element backToLobbyButtonElement = reader.getChild("backToLobbyButton");
		backToLobbyButton = new SplitImageButtonSkin();
		backToLobbyButton.readAttributes(attrs, backToLobbyButtonElement);
	}
}
