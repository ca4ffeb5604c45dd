/*
 * Builds the tournament lobby layout from an XML element. After the base widget reads the root's
 * own attributes, eighteen child elements are each loaded into a new widget held in a public
 * field: one background image, ten text widgets, two oriented separator images, three split-image
 * button skins, a player info panel and a plain positional widget. Each child is found by tag
 * name, and all but one tag match the field name exactly. Each call replaces every field with a
 * fresh object.
 */
package app.tournament.lobby2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui.playerinfo.PlayerInfoPanel;

import org.w3c.dom.Element;

public class TournamentLobbyLayout extends BaseWidget {

	public ImageWidget background;
	public TextWidget prize;
	/**
	 * Header and count for the registered players are separate text widgets, read from the tags
	 * registeredPlayersHeader and registeredPlayers.
	 */
	public TextWidget registeredPlayersHeader;
	public TextWidget tournamentStartText;
	public TextWidget tourStartTimer;
	public TextWidget priceInfo;
	/**
	 * Both separators are oriented images; the bottom one comes from a tag with an underscore, not
	 * from the field name.
	 */
	public OrientedImageWidget separatorLine;
	public OrientedImageWidget separatorLineBottom;

	public TextWidget registrationEndHeader;
	public TextWidget registeredPlayers;
	public TextWidget registrationEndTimer;

	public TextWidget tourStartDate;

	public TextWidget additionalInfo;
	
	/**
	 * Register, unregister and goto share the split-image button skin type, each read from its own
	 * child tag.
	 */
	public SplitImageButtonSkin registerButton;
	public SplitImageButtonSkin unregisterButton;
	public SplitImageButtonSkin gotoButton;

	public PlayerInfoPanel userInfo;
	/**
	 * A plain BaseWidget, so only the base attributes of its element are read into it.
	 */
	public BaseWidget alternativeRegisterButtonPos;
	
	@Override
	public void readAttributes(AttributeParser parser, Element root) {
		// Root attributes are read by the base class before any child lookup.
		super.readAttributes(parser, root);
		
		// One reader serves every child lookup; whatever getChild yields for an absent tag goes
		// unchecked into readAttributes.
		XmlElementReader reader = new XmlElementReader(root);
		
		Element editElement = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(parser, editElement);
		
		editElement = reader.getChild("prize");
		prize = new TextWidget();
		prize.readAttributes(parser, editElement);
		
		editElement = reader.getChild("registeredPlayersHeader");
		registeredPlayersHeader = new TextWidget();
		registeredPlayersHeader.readAttributes(parser, editElement);
		
		editElement = reader.getChild("tournamentStartText");
		tournamentStartText = new TextWidget();
		tournamentStartText.readAttributes(parser, editElement);
		
		editElement = reader.getChild("tourStartTimer");
		tourStartTimer = new TextWidget();
		tourStartTimer.readAttributes(parser, editElement);
		
		editElement = reader.getChild("priceInfo");
		priceInfo = new TextWidget();
		priceInfo.readAttributes(parser, editElement);

		editElement = reader.getChild("separatorLine");
		separatorLine = new OrientedImageWidget();
		separatorLine.readAttributes(parser, editElement);

		// The tag is separatorLine_bottom, while the field is separatorLineBottom; renaming either
		// without the other breaks the lookup.
		editElement = reader.getChild("separatorLine_bottom");
		separatorLineBottom = new OrientedImageWidget();
		separatorLineBottom.readAttributes(parser, editElement);
		
		editElement = reader.getChild("registrationEndHeader");
		registrationEndHeader = new TextWidget();
		registrationEndHeader.readAttributes(parser, editElement);
		
		editElement = reader.getChild("registeredPlayers");
		registeredPlayers = new TextWidget();
		registeredPlayers.readAttributes(parser, editElement);
		
		editElement = reader.getChild("registrationEndTimer");
		registrationEndTimer = new TextWidget();
		registrationEndTimer.readAttributes(parser, editElement);
		
		editElement = reader.getChild("tourStartDate");
		tourStartDate = new TextWidget();
		tourStartDate.readAttributes(parser, editElement);
		
		editElement = reader.getChild("additionalInfo");
		additionalInfo = new TextWidget();
		additionalInfo.readAttributes(parser, editElement);
		
		editElement = reader.getChild("registerButton");
		registerButton = new SplitImageButtonSkin();
		registerButton.readAttributes(parser, editElement);

		editElement = reader.getChild("unregisterButton");
		unregisterButton = new SplitImageButtonSkin();
		unregisterButton.readAttributes(parser, editElement);

		editElement = reader.getChild("gotoButton");
		gotoButton = new SplitImageButtonSkin();
		gotoButton.readAttributes(parser, editElement);

		// The player info panel reads its attributes like the other widgets, from the userInfo
		// child.
		editElement = reader.getChild("userInfo");
		userInfo = new PlayerInfoPanel();
		userInfo.readAttributes(parser, editElement);

		// Loaded as a bare BaseWidget, so this element contributes only its base attributes.
		editElement = reader.getChild("alternativeRegisterButtonPos");
		alternativeRegisterButtonPos = new BaseWidget();
		alternativeRegisterButtonPos.readAttributes(parser, editElement);
	}
}
