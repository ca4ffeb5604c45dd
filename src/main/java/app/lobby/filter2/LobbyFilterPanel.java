/*
 * Builds the lobby filter widget from an XML element. After the base attributes are read, seven
 * child elements, found by tag name, are each loaded into a new widget stored in a public field.
 * Three drop-downs cover game, buy-in and players. Four label buttons cover running and queue,
 * each in a plain and a JPC variant.
 */
package app.lobby.filter2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import ui.dropdown.DropDownPane;
import app.ui.label.LabelButtonLoader;

import org.w3c.dom.Element;

public class LobbyFilterPanel extends BaseWidget {

	public DropDownPane gameCombo;
	public DropDownPane buyinCombo;
	public DropDownPane playersCombo;

	public LabelButtonLoader runningRadioButton;
	public LabelButtonLoader queueRadioButton;
	
	public LabelButtonLoader runningRadioButtonJPC;
	public LabelButtonLoader queueRadioButtonJPC;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		
		// Each child is looked up by its tag name, so a tag renamed in the layout must be renamed
		// here too.
		XmlElementReader reader = new XmlElementReader(element);
		
		Element childElement = reader.getChild("gameCombo");
		// A fresh widget is created on every call, so calling readAttributes again replaces all
		// seven fields rather than updating them.
		this.gameCombo = new DropDownPane();
		this.gameCombo.readAttributes(parser, childElement);
		
		Element childElement3 = reader.getChild("buyinCombo");
		this.buyinCombo = new DropDownPane();
		this.buyinCombo.readAttributes(parser, childElement3);
		
		Element childElement4 = reader.getChild("playersCombo");
		this.playersCombo = new DropDownPane();
		this.playersCombo.readAttributes(parser, childElement4);
		
		Element childElement5 = reader.getChild("runningRadioButton");
		this.runningRadioButton = new LabelButtonLoader();
		this.runningRadioButton.readAttributes(parser, childElement5);
		
		Element childElement6 = reader.getChild("queueRadioButton");
		this.queueRadioButton = new LabelButtonLoader();
		this.queueRadioButton.readAttributes(parser, childElement6);
		
		// The JPC buttons come from their own child elements, separate from the plain running and
		// queue buttons.
		Element childElement7 = reader.getChild("runningRadioButtonJPC");
		this.runningRadioButtonJPC = new LabelButtonLoader();
		this.runningRadioButtonJPC.readAttributes(parser, childElement7);
		
		Element childElement8 = reader.getChild("queueRadioButtonJPC");
		this.queueRadioButtonJPC = new LabelButtonLoader();
		this.queueRadioButtonJPC.readAttributes(parser, childElement8);
	}
}
