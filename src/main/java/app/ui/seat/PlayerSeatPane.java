/*
 * Reads the skin for one player seat from an XML element. readAttributes applies the base widget
 * attributes, then builds every child skin, images, shapes, texts and plain base widgets, each
 * from the child element named by its tag. The seven overlay button images are read in a loop over
 * a tag array and then copied into named fields by index, and the three overlay shapes are read
 * inline. Each call replaces all children with new objects, so fields are null until the first
 * call.
 */
package app.ui.seat;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class PlayerSeatPane extends BaseWidget {
	/**
	 * Four plate images, normal and small, each with a shadow, read from tags named like the
	 * fields.
	 */
	public ImageWidget plateImageShadow;
	public ImageWidget plateImageSmallShadow;
	public ImageWidget plateImage;
	public ImageWidget plateImageSmall;
	public DefaultShapeWidget userNameBase;
	/**
	 * Card areas are plain BaseWidgets, so only the base widget attributes of their elements are
	 * read.
	 */
	public BaseWidget fiveCardUserCards;
	public BaseWidget omahaUserCards;
	public BaseWidget sevenCardUserCards;
	public BaseWidget userCards;
	public DefaultShapeWidget chatMessageBase;
	public TextWidget username;
	public TextWidget stackSize;
	public TextWidget handEval;
	/**
	 * extensionButton and action are plain BaseWidgets, not button or text skins.
	 */
	public BaseWidget extensionButton;
	public BaseWidget action;
	public TextWidget actionText;
	public TextWidget actionTextHigh;
	public TextWidget actionTextLow;
	public ImageWidget playerIcon;
	/**
	 * animatedTimer is a DefaultShapeWidget, so its element is read as a shape skin, not an image.
	 */
	public DefaultShapeWidget animatedTimer;
	public ImageWidget notesIcon;
	public ImageWidget tagIcon;
	public DefaultShapeWidget mouseOverGlow;
	public DefaultShapeWidget playerToActGlow;
	public ImageWidget plateActGlow;
	public ImageWidget plateOverGlow;
	public ImageWidget plateSmallOverGlow;
	public TextWidget chatMessageText;
	/**
	 * Seat overlay backgrounds: the image panels of ButtonOverlayPanel and the shapes whose
	 * colours HighlightOverlayPanel draws.
	 */
	public ImageWidget idleButton;
	public ImageWidget idleAltButton;
	public ImageWidget leftButton;
	public ImageWidget rightButton;
	public ImageWidget sideButton;
	public ImageWidget sideAltButton;
	public ImageWidget bottomButton;
	/**
	 * Overlay shapes, read inline after the button loop from tags of the same names.
	 */
	public DefaultShapeWidget highlightShape;
	public DefaultShapeWidget sideShape;
	public DefaultShapeWidget bottomShape;
	
	public PlayerSeatPane() {
	}
	
	@Override
	public void readAttributes(AttributeParser parser, Element e) {
		// Base attributes of the seat element come first; child skins follow.
		super.readAttributes(parser, e);
		XmlElementReader reader = new XmlElementReader(e);
		
		Element elemPlateImageShadow = reader.getChild("plateImageShadow");
		this.plateImageShadow = new ImageWidget();
		this.plateImageShadow.readAttributes(parser, elemPlateImageShadow);
		
		Element elemPlateImageSmallShadow = reader.getChild("plateImageSmallShadow");
		this.plateImageSmallShadow = new ImageWidget();
		this.plateImageSmallShadow.readAttributes(parser, elemPlateImageSmallShadow);
		
		Element elemPlateImage = reader.getChild("plateImage");
		this.plateImage = new ImageWidget();
		this.plateImage.readAttributes(parser, elemPlateImage);
		
		Element elemPlateImageSmall = reader.getChild("plateImageSmall");
		this.plateImageSmall = new ImageWidget();
		this.plateImageSmall.readAttributes(parser, elemPlateImageSmall);
		
		Element elemUserNameBase = reader.getChild("userNameBase");
		this.userNameBase = new DefaultShapeWidget();
		this.userNameBase.readAttributes(parser, elemUserNameBase);
		
		// The tag differs from the field name: "fiveCdUserCards" feeds fiveCardUserCards (an XML name
		// cannot start with a digit), and below,
		// "sevenCSUserCards" feeds sevenCardUserCards.
		Element elemFiveCardUserCards = reader.getChild("fiveCdUserCards");
		this.fiveCardUserCards = new BaseWidget();
		this.fiveCardUserCards.readAttributes(parser, elemFiveCardUserCards);
		
		Element elemOmahaUserCards = reader.getChild("omahaUserCards");
		this.omahaUserCards = new BaseWidget();
		this.omahaUserCards.readAttributes(parser, elemOmahaUserCards);
		
		Element elemSevenCardUserCards = reader.getChild("sevenCSUserCards");
		this.sevenCardUserCards = new BaseWidget();
		this.sevenCardUserCards.readAttributes(parser, elemSevenCardUserCards);
		
		// userCards is read after the per-game card areas, from its own separate element.
		Element elemUserCards = reader.getChild("userCards");
		this.userCards = new BaseWidget();
		this.userCards.readAttributes(parser, elemUserCards);
		
		Element elemChatMessageBase = reader.getChild("chatMessageBase");
		this.chatMessageBase = new DefaultShapeWidget();
		this.chatMessageBase.readAttributes(parser, elemChatMessageBase);
		
		Element elemUsername = reader.getChild("username");
		this.username = new TextWidget();
		this.username.readAttributes(parser, elemUsername);
		
		// The tag is lower-case stacksize; XML names are case sensitive, so a stackSize element
		// would not match.
		Element elemStackSize = reader.getChild("stacksize");
		this.stackSize = new TextWidget();
		this.stackSize.readAttributes(parser, elemStackSize);
		
		// Likewise handeval is all lower case.
		Element elemHandEval = reader.getChild("handeval");
		this.handEval = new TextWidget();
		this.handEval.readAttributes(parser, elemHandEval);
		
		Element elemExtensionButton = reader.getChild("extensionButton");
		this.extensionButton = new BaseWidget();
		this.extensionButton.readAttributes(parser, elemExtensionButton);
		
		Element elemAction = reader.getChild("action");
		this.action = new BaseWidget();
		this.action.readAttributes(parser, elemAction);
		
		// actiontext and its High and Low variants use a lower-case t in text, unlike the field
		// names.
		Element elemActionText = reader.getChild("actiontext");
		this.actionText = new TextWidget();
		this.actionText.readAttributes(parser, elemActionText);
		
		Element elemActionTextHigh = reader.getChild("actiontextHigh");
		this.actionTextHigh = new TextWidget();
		this.actionTextHigh.readAttributes(parser, elemActionTextHigh);
		
		Element elemActionTextLow = reader.getChild("actiontextLow");
		this.actionTextLow = new TextWidget();
		this.actionTextLow.readAttributes(parser, elemActionTextLow);
		
		Element elemPlayerIcon = reader.getChild("playerIcon");
		this.playerIcon = new ImageWidget();
		this.playerIcon.readAttributes(parser, elemPlayerIcon);
		
		Element elemAnimatedTimer = reader.getChild("animatedTimer");
		this.animatedTimer = new DefaultShapeWidget();
		this.animatedTimer.readAttributes(parser, elemAnimatedTimer);
		
		Element elemNotesIcon = reader.getChild("notesIcon");
		this.notesIcon = new ImageWidget();
		this.notesIcon.readAttributes(parser, elemNotesIcon);
		
		Element elemTagIcon = reader.getChild("tagIcon");
		this.tagIcon = new ImageWidget();
		this.tagIcon.readAttributes(parser, elemTagIcon);
		
		// The glow skins mix shapes (mouseOverGlow, playerToActGlow) and images (plateActGlow,
		// plateOverGlow, plateSmallOverGlow); each must be read with its own type.
		Element elemMouseOverGlow = reader.getChild("mouseOverGlow");
		this.mouseOverGlow = new DefaultShapeWidget();
		this.mouseOverGlow.readAttributes(parser, elemMouseOverGlow);
		
		Element elemPlayerToActGlow = reader.getChild("playerToActGlow");
		this.playerToActGlow = new DefaultShapeWidget();
		this.playerToActGlow.readAttributes(parser, elemPlayerToActGlow);
		
		Element elemPlateActGlow = reader.getChild("plateActGlow");
		this.plateActGlow = new ImageWidget();
		this.plateActGlow.readAttributes(parser, elemPlateActGlow);
		
		Element elemPlateOverGlow = reader.getChild("plateOverGlow");
		this.plateOverGlow = new ImageWidget();
		this.plateOverGlow.readAttributes(parser, elemPlateOverGlow);
		
		Element elemPlateSmallOverGlow = reader.getChild("plateSmallOverGlow");
		this.plateSmallOverGlow = new ImageWidget();
		this.plateSmallOverGlow.readAttributes(parser, elemPlateSmallOverGlow);
		
		Element elemChatMessageText = reader.getChild("chatMessageText");
		this.chatMessageText = new TextWidget();
		this.chatMessageText.readAttributes(parser, elemChatMessageText);
		
		// The tag order is the contract for the index assignments below: buttons[i] holds the skin
		// for buttonTags[i], so sideButton at index 4 ends up in this.sideButton. Inserting or
		// reordering a tag without shifting the indices puts the wrong image in each later field.
		String[] buttonTags = { "idleButton", "idleAltButton", "leftButton", "rightButton", "sideButton", "sideAltButton", "bottomButton" };
		// Seven tags give a seven-slot array; indices 0 to 6 are used below.
		ImageWidget[] buttons = new ImageWidget[buttonTags.length];
		for (int i = 0; i < buttonTags.length; i++) {
			buttons[i] = new ImageWidget();
			// getChild is called inline, so each button's element is looked up and read in the
			// same step.
			buttons[i].readAttributes(parser, reader.getChild(buttonTags[i]));
		}
		// Indices must mirror buttonTags; a new tag also needs its own field and assignment here,
		// or it is read and then dropped.
		this.idleButton = buttons[0];
		this.idleAltButton = buttons[1];
		this.leftButton = buttons[2];
		this.rightButton = buttons[3];
		this.sideButton = buttons[4];
		this.sideAltButton = buttons[5];
		this.bottomButton = buttons[6];
		
		// The three overlay shapes are read one by one, without the loop, but with the same
		// construct-then-read steps.
		this.highlightShape = new DefaultShapeWidget();
		this.highlightShape.readAttributes(parser, reader.getChild("highlightShape"));
		this.sideShape = new DefaultShapeWidget();
		this.sideShape.readAttributes(parser, reader.getChild("sideShape"));
		this.bottomShape = new DefaultShapeWidget();
		this.bottomShape.readAttributes(parser, reader.getChild("bottomShape"));
	}
}
