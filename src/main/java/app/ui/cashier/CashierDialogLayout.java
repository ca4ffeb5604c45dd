/*
 * Builds the cashier dialog's skin description from one layout XML element. readAttributes first
 * lets BaseWidget read the element's own attributes. It then looks up one child element per public
 * field, using a tag spelled exactly like the field name. A newly created widget of the field's
 * type parses that child with the same AttributeParser. Every field stays null until
 * readAttributes runs, and each call replaces all of them with new instances.
 */
package app.ui.cashier;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import app.skin.slider.SliderLayout;

import org.w3c.dom.Element;

public class CashierDialogLayout extends BaseWidget 
{

	
	/**
	 * Public fields hold the parsed result and are assigned only inside readAttributes; dialog
	 * code reads them after parsing.
	 */
	public ImageWidget background;
	public TextWidget title;
	public TextWidget balanceLabel;
	public TextWidget balance;
	public TextWidget currentChipLabel;
	public TextWidget currentChip;
	public TextWidget buyChips;
	
	/**
	 * Three buttons and the amount field use SplitImageButtonSkin, while closeButton uses a plain
	 * ButtonSkin, so their child elements are parsed by different readAttributes methods.
	 */
	public SplitImageButtonSkin buyButton;
	public SplitImageButtonSkin cancelButton;
	public ButtonSkin closeButton;
	public SplitImageButtonSkin amountInputField;
	public TextWidget amountInput;

	/**
	 * The edge images and the error icon are separate ImageWidgets with their own child elements,
	 * independent of the amountInputField skin.
	 */
	public ImageWidget amountInputLeftEdge;
	public ImageWidget amountInputRightEdge;
	public ImageWidget errorIcon;
 	public TextWidget currencyLabel;
	
	/**
	 * SliderLayout parses its own child element with the same AttributeParser as the simple
	 * widgets.
	 */
	public SliderLayout slider;
	
	public TextWidget helpText;
	public SplitImageButtonSkin divider;
	
	public TextWidget minmaxLabel;
	public TextWidget errorLabel;


	@Override
	public void readAttributes(AttributeParser styleFactory, Element layoutTree) {
		// Reads the attributes of the dialog element itself; the child lookups below go through
		// the reader created on the next line instead.
		super.readAttributes(styleFactory, layoutTree);
		// A single reader over layoutTree serves every getChild call below, and each tag string is
		// the exact name the layout XML has to use.
		XmlElementReader xmlReader = new XmlElementReader(layoutTree);
		
		Element backgroundE = xmlReader.getChild("background");
		background = new ImageWidget();
		this.background.readAttributes(styleFactory, backgroundE);
		
		Element titleE = xmlReader.getChild("title");
		title = new TextWidget();
		this.title.readAttributes(styleFactory, titleE);
		
		Element balanceLabelE = xmlReader.getChild("balanceLabel");
		this.balanceLabel = new TextWidget();
		balanceLabel.readAttributes(styleFactory, balanceLabelE);
		
		Element balanceE = xmlReader.getChild("balance");
		this.balance = new TextWidget();
		balance.readAttributes(styleFactory, balanceE);
		
		Element currentChipLabelE = xmlReader.getChild("currentChipLabel");
		this.currentChipLabel = new TextWidget();
		currentChipLabel.readAttributes(styleFactory, currentChipLabelE);
		
		Element currentChipE = xmlReader.getChild("currentChip");
		this.currentChip = new TextWidget();
		currentChip.readAttributes(styleFactory, currentChipE);

		Element buyChipsE = xmlReader.getChild("buyChips");
		this.buyChips = new TextWidget();
		buyChips.readAttributes(styleFactory, buyChipsE);


		// Each block follows the same three steps: find the child, create the widget, then let it
		// parse the child. Adding a field means repeating all three with a matching tag.
		Element buyButtonE = xmlReader.getChild("buyButton");
		this.buyButton = new SplitImageButtonSkin();
		buyButton.readAttributes(styleFactory, buyButtonE);
		
		Element cancelButtonE = xmlReader.getChild("cancelButton");
		this.cancelButton = new SplitImageButtonSkin();
		cancelButton.readAttributes(styleFactory, cancelButtonE);
		
		Element closeButtonE = xmlReader.getChild("closeButton");
		this.closeButton = new ButtonSkin();
		closeButton.readAttributes(styleFactory, closeButtonE);
		
		Element amountInputFieldE = xmlReader.getChild("amountInputField");
		this.amountInputField = new SplitImageButtonSkin();
		amountInputField.readAttributes(styleFactory, amountInputFieldE);
	
		Element amountInputE = xmlReader.getChild("amountInput");
		this.amountInput = new TextWidget();
		amountInput.readAttributes(styleFactory, amountInputE);


		Element amountInputLeftEdgeE = xmlReader.getChild("amountInputLeftEdge");
		this.amountInputLeftEdge = new ImageWidget();
		amountInputLeftEdge.readAttributes(styleFactory, amountInputLeftEdgeE);


		Element amountInputRightEdgeE = xmlReader.getChild("amountInputRightEdge");
		this.amountInputRightEdge = new ImageWidget();
		amountInputRightEdge.readAttributes(styleFactory, amountInputRightEdgeE);

		Element errorIconE = xmlReader.getChild("errorIcon");
		this.errorIcon = new ImageWidget();
		errorIcon.readAttributes(styleFactory, errorIconE);


		Element currencyLabelE = xmlReader.getChild("currencyLabel");
		this.currencyLabel = new TextWidget();
		currencyLabel.readAttributes(styleFactory, currencyLabelE);

		
		Element sliderE = xmlReader.getChild("slider");
		this.slider = new SliderLayout();
		slider.readAttributes(styleFactory, sliderE);
		
		
		Element helpTextE = xmlReader.getChild("helpText");
		this.helpText = new TextWidget();
		helpText.readAttributes(styleFactory, helpTextE);
		
		Element dividerE = xmlReader.getChild("divider");
		this.divider = new SplitImageButtonSkin();
		divider.readAttributes(styleFactory, dividerE);
		
		
		Element minmaxLabelE = xmlReader.getChild("minmaxLabel");
		this.minmaxLabel = new TextWidget();
		minmaxLabel.readAttributes(styleFactory, minmaxLabelE);
		
		Element errorLabelE = xmlReader.getChild("errorLabel");
		this.errorLabel = new TextWidget();
		errorLabel.readAttributes(styleFactory, errorLabelE);

	}
	
}
