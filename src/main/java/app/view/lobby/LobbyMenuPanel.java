/*
 * Reads the lobby menu's skin from XML: its own base attributes, then one child widget per public
 * field, each taken from the child element with the field's name. The fields fall into three
 * groups: background and line images with body text, the parts of a menu button, and four plain
 * position holders. Each call builds new widgets, so reading again replaces every field.
 */
package app.view.lobby;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class LobbyMenuPanel extends BaseWidget {

	/**
	 * Background plus five line images, lineA to lineE, each read from the child element of the
	 * same name.
	 */
	public ImageWidget			background;
	public ImageWidget			lineA;
	public ImageWidget			lineB;
	public ImageWidget			lineC;
	public ImageWidget			lineD;
	public ImageWidget			lineE;
	public TextWidget			text;

	/**
	 * Images and texts for a menu button, including the image used on hover.
	 */
	public ImageWidget			buttonArrowOver;
	public ImageWidget			buttonArrow;
	public TextWidget			buttonHeader;
	public TextWidget			buttonText;
	
	/**
	 * Parsed as plain BaseWidget, so these hold only the base widget attributes, which the view
	 * can use as placement for each entry.
	 */
	public BaseWidget			sngPos;
	public BaseWidget			tourPos;
	public BaseWidget			playPos;
	public BaseWidget			cashierPos;

	@Override
	public void readAttributes(AttributeParser parser, Element node) {
		// The panel's own attributes are read before any child, so a failure in a child leaves the
		// base attributes already set.
		super.readAttributes(parser, node);

		XmlElementReader reader = new XmlElementReader(node);

		Element backgroundNode = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(parser, backgroundNode);

		Element lineANode = reader.getChild("lineA");
		lineA = new ImageWidget();
		lineA.readAttributes(parser, lineANode);

		Element lineBNode = reader.getChild("lineB");
		lineB = new ImageWidget();
		lineB.readAttributes(parser, lineBNode);

		Element lineCNode = reader.getChild("lineC");
		lineC = new ImageWidget();
		lineC.readAttributes(parser, lineCNode);

		Element lineDNode = reader.getChild("lineD");
		lineD = new ImageWidget();
		lineD.readAttributes(parser, lineDNode);

		Element lineENode = reader.getChild("lineE");
		lineE = new ImageWidget();
		lineE.readAttributes(parser, lineENode);

		Element textNode = reader.getChild("text");
		text = new TextWidget();
		text.readAttributes(parser, textNode);

		// The button elements are read in field order after the body text; the order does not
		// matter, since each lookup is by name.
		Element buttonArrowOverNode = reader.getChild("buttonArrowOver");
		buttonArrowOver = new ImageWidget();
		buttonArrowOver.readAttributes(parser, buttonArrowOverNode);

		Element buttonArrowNode = reader.getChild("buttonArrow");
		buttonArrow = new ImageWidget();
		buttonArrow.readAttributes(parser, buttonArrowNode);

		Element buttonHeaderNode = reader.getChild("buttonHeader");
		buttonHeader = new TextWidget();
		buttonHeader.readAttributes(parser, buttonHeaderNode);

		Element buttonTextNode = reader.getChild("buttonText");
		buttonText = new TextWidget();
		buttonText.readAttributes(parser, buttonTextNode);
		
		// The four position holders follow the same pattern as the other children but use
		// BaseWidget instead of a specialised widget.
		Element sngPosNode = reader.getChild("sngPos");
        sngPos = new BaseWidget();
        sngPos.readAttributes(parser, sngPosNode);

		Element tourPosNode = reader.getChild("tourPos");
        tourPos = new BaseWidget();
        tourPos.readAttributes(parser, tourPosNode);
        
		Element playPosNode = reader.getChild("playPos");
        playPos = new BaseWidget();
        playPos.readAttributes(parser, playPosNode);

		Element cashierPosNode = reader.getChild("cashierPos");
        cashierPos = new BaseWidget();
        cashierPos.readAttributes(parser, cashierPosNode);
        
	}
}
