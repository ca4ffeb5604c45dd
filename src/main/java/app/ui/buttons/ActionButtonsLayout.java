/*
 * Sets up the betting action-button bar from an XML element. After the base widget reads the
 * element's own attributes, twelve child elements are each read into a new widget. Nine are
 * picture-label buttons for the fold, check, call, bet, complete and raise choices and their
 * combined or any-amount variants. The rest are a background image, a pre-select text and a logo
 * image. Every field is rebuilt on each readAttributes call, so earlier widgets are dropped.
 */
package app.ui.buttons;

import app.pic.layout.PicLabelLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ActionButtonsLayout extends BaseWidget {

	/**
	 * Fields
	 */

	public ImageWidget background;
	public PicLabelLayout checkFold;
	public PicLabelLayout fold;
	public PicLabelLayout check;
	public PicLabelLayout call;
	public PicLabelLayout callAny;
	public PicLabelLayout bet;
	public PicLabelLayout complete;
	public PicLabelLayout raise;
	public PicLabelLayout betOrRaiseAny;
	public TextWidget preSelectText;
	public ImageWidget logo;

	/**
	 * Methods
	 */

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		// One reader serves every lookup below, and each getChild takes a tag name that must match
		// the XML exactly.
		XmlElementReader reader = new XmlElementReader(element);
		Element backgroundElem = reader.getChild("background");
		this.background = new ImageWidget();
		this.background.readAttributes(parser, backgroundElem);

		// The combined check/fold button and the any-amount buttons are widgets of their own,
		// separate from the plain fold, check, call, bet and raise buttons, and each has its own
		// element.
		Element checkFoldElem = reader.getChild("checkFold");
		this.checkFold = new PicLabelLayout();
		this.checkFold.readAttributes(parser, checkFoldElem);

		Element foldElem = reader.getChild("fold");
		this.fold = new PicLabelLayout();
		this.fold.readAttributes(parser, foldElem);

		Element checkElem = reader.getChild("check");
		this.check = new PicLabelLayout();
		this.check.readAttributes(parser, checkElem);

		Element callElem = reader.getChild("call");
		this.call = new PicLabelLayout();
		this.call.readAttributes(parser, callElem);

		Element callAnyElem = reader.getChild("callAny");
		this.callAny = new PicLabelLayout();
		this.callAny.readAttributes(parser, callAnyElem);

		Element betElem = reader.getChild("bet");
		this.bet = new PicLabelLayout();
		this.bet.readAttributes(parser, betElem);

		Element completeElem = reader.getChild("complete");
		this.complete = new PicLabelLayout();
		this.complete.readAttributes(parser, completeElem);

		Element raiseElem = reader.getChild("raise");
		this.raise = new PicLabelLayout();
		this.raise.readAttributes(parser, raiseElem);

		Element betOrRaiseAnyElem = reader.getChild("betOrRaiseAny");
		this.betOrRaiseAny = new PicLabelLayout();
		this.betOrRaiseAny.readAttributes(parser, betOrRaiseAnyElem);

		// The pre-select text is a plain TextWidget rather than a picture-label button, but it is
		// read from its own child element in the same way.
		Element preSelectTextElem = reader.getChild("preSelectText");
		this.preSelectText = new TextWidget();
		this.preSelectText.readAttributes(parser, preSelectTextElem);

		// The logo uses ImageWidget like the background, so both read the same kind of attributes.
		Element logoElem = reader.getChild("logo");
		this.logo = new ImageWidget();
		this.logo.readAttributes(parser, logoElem);
	}
}
