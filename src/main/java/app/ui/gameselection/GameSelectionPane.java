/*
 * Reads the game selection pane skin from an XML element. readAttributes first applies the base
 * widget attributes, then creates each child skin in field order and fills it from the child
 * element whose tag matches, mostly the field name. The crms element is the one variable-length
 * part: each of its element children becomes a DefaultShapeWidget in crmList, separate from the
 * single crm child read just after. Every call replaces all fields with new objects.
 */
package app.ui.gameselection;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.dropdown.DropDownPane;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GameSelectionPane extends BaseWidget {
	public ImageWidget background;
	public DropDownPane gameDropDown;
	public DropDownPane stakesDropDown;
	public DropDownPane seatsDropDown;
	public SplitImageButtonSkin sitdownButton;
	public TextWidget gameText;
	public TextWidget stakesText;
	public TextWidget seatsText;
	public TextWidget headerText;
	/**
	 * Read as a TextWidget like the other text skins, from the playMoneyTextColor child.
	 */
	public TextWidget playMoneyTextColor;
	public TextWidget gameHelpText;
	public TextWidget stakesHelpText;
	public TextWidget seatsHelpText;
	public ImageWidget line;
	public TextWidget welcomeText;
	/**
	 * Raw list holding one DefaultShapeWidget per element child of crms, in document order; empty
	 * when crms has no element children.
	 */
	public List crmList;
	public DefaultShapeWidget crm;
	public TextWidget numberOfPlayersValueText;
	public TextWidget numberOfPlayersInfoText;
	
	@Override
	public void readAttributes(AttributeParser parser, Element e) {
		super.readAttributes(parser, e);
		XmlElementReader reader = new XmlElementReader(e);
		
		Element elemBackground = reader.getChild("background");
		this.background = new ImageWidget();
		this.background.readAttributes(parser, elemBackground);
		
		Element elemGameDropDown = reader.getChild("gameDropDown");
		this.gameDropDown = new DropDownPane();
		this.gameDropDown.readAttributes(parser, elemGameDropDown);
		
		Element elemStakesDropDown = reader.getChild("stakesDropDown");
		this.stakesDropDown = new DropDownPane();
		this.stakesDropDown.readAttributes(parser, elemStakesDropDown);
		
		Element elemSeatsDropDown = reader.getChild("seatsDropDown");
		this.seatsDropDown = new DropDownPane();
		this.seatsDropDown.readAttributes(parser, elemSeatsDropDown);
		
		Element elemSitdownButton = reader.getChild("sitdownButton");
		this.sitdownButton = new SplitImageButtonSkin();
		this.sitdownButton.readAttributes(parser, elemSitdownButton);
		
		// The GameText and StakesText tags start with an upper-case letter, unlike the fields and
		// the other tags; XML names are case sensitive, so these strings must match the file
		// exactly.
		Element elemGameText = reader.getChild("GameText");
		this.gameText = new TextWidget();
		this.gameText.readAttributes(parser, elemGameText);
		
		Element elemStakesText = reader.getChild("StakesText");
		this.stakesText = new TextWidget();
		this.stakesText.readAttributes(parser, elemStakesText);
		
		Element elemSeatsText = reader.getChild("seatsText");
		this.seatsText = new TextWidget();
		this.seatsText.readAttributes(parser, elemSeatsText);
		
		Element elemHeaderText = reader.getChild("headerText");
		this.headerText = new TextWidget();
		this.headerText.readAttributes(parser, elemHeaderText);
		
		Element elemPlayMoneyTextColor = reader.getChild("playMoneyTextColor");
		this.playMoneyTextColor = new TextWidget();
		this.playMoneyTextColor.readAttributes(parser, elemPlayMoneyTextColor);
		
		Element elemGameHelpText = reader.getChild("gameHelpText");
		this.gameHelpText = new TextWidget();
		this.gameHelpText.readAttributes(parser, elemGameHelpText);
		
		Element elemStakesHelpText = reader.getChild("stakesHelpText");
		this.stakesHelpText = new TextWidget();
		this.stakesHelpText.readAttributes(parser, elemStakesHelpText);
		
		Element elemSeatsHelpText = reader.getChild("seatsHelpText");
		this.seatsHelpText = new TextWidget();
		this.seatsHelpText.readAttributes(parser, elemSeatsHelpText);
		
		Element elemLine = reader.getChild("line");
		this.line = new ImageWidget();
		this.line.readAttributes(parser, elemLine);
		
		Element elemWelcomeText = reader.getChild("welcomeText");
		this.welcomeText = new TextWidget();
		this.welcomeText.readAttributes(parser, elemWelcomeText);
		
		Element elemCrms = reader.getChild("crms");
		// elemCrms is used directly, so a null from getChild would throw NullPointerException
		// here.
		NodeList crmsNodes = elemCrms.getChildNodes();
		this.crmList = new ArrayList();
		// getChildNodes returns all child nodes, including whitespace text and comments between
		// entries, so the loop skips every node that is not an element; three crm entries on
		// separate lines give seven nodes but only three widgets.
		for (int i = 0; i < crmsNodes.getLength(); i++) {
			Node crmLeaf = crmsNodes.item(i);
			if (Node.ELEMENT_NODE != crmLeaf.getNodeType()) {
				continue;
			}
			
			DefaultShapeWidget crmChild = new DefaultShapeWidget();
			// The cast is sound because only ELEMENT_NODE nodes reach this line.
			crmChild.readAttributes(parser, (Element) crmLeaf);
			this.crmList.add(crmChild);
		}
		
		// crm is a separate single child and is not taken from crmList.
		Element elemCrm = reader.getChild("crm");
		this.crm = new DefaultShapeWidget();
		this.crm.readAttributes(parser, elemCrm);
		
		Element elemNumberOfPlayersValueText = reader.getChild("numberOfPlayersValueText");
		this.numberOfPlayersValueText = new TextWidget();
		this.numberOfPlayersValueText.readAttributes(parser, elemNumberOfPlayersValueText);
		
		Element elemNumberOfPlayersInfoText = reader.getChild("numberOfPlayersInfoText");
		this.numberOfPlayersInfoText = new TextWidget();
		this.numberOfPlayersInfoText.readAttributes(parser, elemNumberOfPlayersInfoText);
		
	}
}
