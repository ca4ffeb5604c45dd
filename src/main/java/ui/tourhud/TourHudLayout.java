/*
 * Describes the layout of a tournament HUD. Its own attributes are read through BaseWidget, and
 * then one child widget per field is built from the child element whose name matches. The widgets
 * cover tournament and break timers, current and next blind levels, rebuy and addon timers,
 * average stack, remaining players, separators and the user's seat view. All fields are public and
 * stay null until readAttributes has run.
 */
package ui.tourhud;

import seat2.SeatView;
import app.table.blinds.BlindsPanel;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TourHudLayout extends BaseWidget {
	public ImageWidget background;
	/**
	 * The header and running timer for the tournament's elapsed time.
	 */
	public TextWidget tourTimeHeader;
	public TextWidget tourDurationTimer;
	/**
	 * The header and countdown for the next break.
	 */
	public TextWidget nextBreakHeader;
	public TextWidget nextBreakTimer;
	/**
	 * The backgrounds behind the current and next level panels, drawn as split button skins.
	 */
	public SplitImageButtonSkin levelInfoBackground;
	public SplitImageButtonSkin nextLevelInfoBackground;
	public TextWidget nextLevelTimer;
	public TextWidget nextLevelHeader;
	/**
	 * The blinds panels for the current and next level; both use the same type and differ only by
	 * tag.
	 */
	public BlindsPanel currentLevelInfo;
	public BlindsPanel nextLevelInfo;
	/**
	 * Vertical dividers next to the current and next level panels.
	 */
	public ImageWidget verticalSeparatorCurrent;
	public ImageWidget verticalSeparatorNext;
	public TextWidget rebuyTimer;
	public OrientedImageWidget separatorLine;
	/**
	 * A seat view used to show the user's own info in the HUD.
	 */
	public SeatView userInfo;
	/**
	 * The label and value pairs for average stack and remaining players.
	 */
	public TextWidget averageStackLabel;
	public TextWidget averageStackText;
	public TextWidget remainingPlayersLabel;
	public TextWidget remainingPlayersText;
	/**
	 * A shape widget for the animated timer graphic.
	 */
	public DefaultShapeWidget animatedTimer;
	
	/**
	 * The break-mode background, text and timer, plus the addon timer, are declared apart and read
	 * last.
	 */
	public OrientedImageWidget breakBackground;
	public TextWidget breakText;
	public TextWidget breakTimer;
	public TextWidget addonTimer;
	
	/**
	 * Each call builds new child instances, so reading again replaces every widget instead of
	 * updating it.
	 */
	@Override
	public void readAttributes(AttributeParser parser, Element node) {
		// Base-widget attributes come from the node itself before any child tag is looked up.
		super.readAttributes(parser, node);

		// Every child widget below is found by tag name through this one reader.
		XmlElementReader subTags = new XmlElementReader(node);
		
		Element backgroundTag = subTags.getChild("background");
		background = new ImageWidget();
		background.readAttributes(parser, backgroundTag);

		Element tourTimeHeaderTag = subTags.getChild("tourTimeHeader");
		tourTimeHeader = new TextWidget();
		tourTimeHeader.readAttributes(parser, tourTimeHeaderTag);

		// The field is tourDurationTimer and so is the tag, though the local variable is shorter.
		Element tourDurationTag = subTags.getChild("tourDurationTimer");
		tourDurationTimer = new TextWidget();
		tourDurationTimer.readAttributes(parser, tourDurationTag);

		Element nextBreakHeaderTag = subTags.getChild("nextBreakHeader");
		nextBreakHeader = new TextWidget();
		nextBreakHeader.readAttributes(parser, nextBreakHeaderTag);

		Element nextBreakTimerTag = subTags.getChild("nextBreakTimer");
		nextBreakTimer = new TextWidget();
		nextBreakTimer.readAttributes(parser, nextBreakTimerTag);

		Element levelInfoBackgroundTag = subTags
				.getChild("levelInfoBackground");
		levelInfoBackground = new SplitImageButtonSkin();
		levelInfoBackground.readAttributes(parser, levelInfoBackgroundTag);

		Element nextLevelInfoBackgroundTag = subTags
				.getChild("nextLevelInfoBackground");
		nextLevelInfoBackground = new SplitImageButtonSkin();
		nextLevelInfoBackground
				.readAttributes(parser, nextLevelInfoBackgroundTag);

		Element nextLevelTimerTag = subTags.getChild("nextLevelTimer");
		nextLevelTimer = new TextWidget();
		nextLevelTimer.readAttributes(parser, nextLevelTimerTag);

		Element nextLevelHeaderTag = subTags.getChild("nextLevelHeader");
		nextLevelHeader = new TextWidget();
		nextLevelHeader.readAttributes(parser, nextLevelHeaderTag);

		// The current and next level panels read separate tags, so each can be styled on its own.
		Element currentLevelInfoTag = subTags.getChild("currentLevelInfo");
		currentLevelInfo = new BlindsPanel();
		currentLevelInfo.readAttributes(parser, currentLevelInfoTag);

		Element nextLevelInfoTag = subTags.getChild("nextLevelInfo");
		nextLevelInfo = new BlindsPanel();
		nextLevelInfo.readAttributes(parser, nextLevelInfoTag);

		Element verticalSeparatorCurrentTag = subTags
				.getChild("verticalSeparatorCurrent");
		verticalSeparatorCurrent = new ImageWidget();
		verticalSeparatorCurrent.readAttributes(parser,
				verticalSeparatorCurrentTag);

		Element verticalSeparatorNextTag = subTags
				.getChild("verticalSeparatorNext");
		verticalSeparatorNext = new ImageWidget();
		verticalSeparatorNext.readAttributes(parser, verticalSeparatorNextTag);

		Element rebuyTimerTag = subTags.getChild("rebuyTimer");
		rebuyTimer = new TextWidget();
		rebuyTimer.readAttributes(parser, rebuyTimerTag);

		Element separatorLineTag = subTags.getChild("separatorLine");
		separatorLine = new OrientedImageWidget();
		separatorLine.readAttributes(parser, separatorLineTag);

		// The SeatView reads its attributes like the other widgets, though it comes from the seat2
		// package.
		Element userInfoTag = subTags.getChild("userInfo");
		userInfo = new SeatView();
		userInfo.readAttributes(parser, userInfoTag);
		
		Element averageStackLabelTag = subTags.getChild("averageStackLabel");
		averageStackLabel = new TextWidget();
		averageStackLabel.readAttributes(parser, averageStackLabelTag);
		
		Element averageStackTextTag = subTags.getChild("averageStackText");
		averageStackText = new TextWidget();
		averageStackText.readAttributes(parser, averageStackTextTag);

		Element remainingPlayersLabelTag = subTags.getChild("remainingPlayersLabel");
		remainingPlayersLabel = new TextWidget();
		remainingPlayersLabel.readAttributes(parser, remainingPlayersLabelTag);

		Element remainingPlayersTextTag = subTags.getChild("remainingPlayersText");
		remainingPlayersText = new TextWidget();
		remainingPlayersText.readAttributes(parser, remainingPlayersTextTag);
		
		// The animated timer reads its shape attributes from the animatedTimer tag.
		Element animatedTimerTag = subTags.getChild("animatedTimer");
		animatedTimer = new DefaultShapeWidget();
		animatedTimer.readAttributes(parser, animatedTimerTag);
		
		Element breakBackgroundTag = subTags.getChild("breakBackground");
		breakBackground = new OrientedImageWidget();
		breakBackground.readAttributes(parser, breakBackgroundTag);
		
		Element breakTextTag = subTags.getChild("breakText");
		breakText = new TextWidget();
		breakText.readAttributes(parser, breakTextTag);
		
		Element breakTimerTag = subTags.getChild("breakTimer");
		breakTimer = new TextWidget();
		breakTimer.readAttributes(parser, breakTimerTag);
		
		// The addon timer is read last; nothing here depends on the order in which children are
		// read.
		Element addonTimerTag = subTags.getChild("addonTimer");
		addonTimer = new TextWidget();
		addonTimer.readAttributes(parser, addonTimerTag);
	}
	
}
