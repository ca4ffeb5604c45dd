/*
 * Reads a rebuy dialog's skin from XML: base attributes first, then nineteen child widgets, each
 * created new and filled from the child element it is looked up by. Most are text widgets for
 * labels, values and fees. Others are a checkbox layout, a link, an animated timer shape, three
 * split-image buttons and one plain button skin. Reading again replaces every child.
 */
package app.view.rebuy;

import app.pic.layout.PicLabelLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class RebuyDialog extends BaseWidget {

    /**
     * Background image and dialog title.
     */
    public ImageWidget 				background;
    public TextWidget 				title;
    /**
     * Label and value pairs for the balance and the add-on rebuy; the add-on also has a fee text.
     */
    public TextWidget 				balanceLabel;
    public TextWidget 				balanceValue;
    public TextWidget 				addonRebuyLabel;
    public TextWidget 				addonRebuyValue;
    public TextWidget 				addonRebuyFee;
    /**
     * Checkbox layout read with the same readAttributes call as the widgets.
     */
    public PicLabelLayout	 		rebuyCheckbox;
    /**
     * Rebuy amount and fee texts, read after the checkbox.
     */
    public TextWidget 				rebuyValue;
    public TextWidget 				rebuyFee;
    /**
     * General message text and a separate deposit message.
     */
    public TextWidget 				message;
    public TextWidget 				depositMessage;
    public TextWidget 				timerLabel;
    /**
     * The link widget for updating, read from the "update" element.
     */
    public LinkTextWidget 			update;
    /**
     * Timer label text and the animated timer shape, read separately.
     */
    public DefaultShapeWidget 		animatedTimer;
    /**
     * The buy, deposit and cancel buttons use the split-image skin type.
     */
    public SplitImageButtonSkin    	buyButton;
    public SplitImageButtonSkin    	depositButton;
    public SplitImageButtonSkin    	cancelButton;
    /**
     * A plain ButtonSkin, unlike the three split-image buttons.
     */
    public ButtonSkin    			updateAccountBalanceButton;

    
    @Override
    public void readAttributes(AttributeParser parser, Element node) {
         // Base attributes come first so the dialog's own geometry is set before its children are
         // read.
         super.readAttributes(parser, node);
         
         XmlElementReader reader = new XmlElementReader(node); 

         // Each child uses the same lookup, create and read sequence; only the element name and
         // widget type change.
         Element backgroundNode = reader.getChild("background");
         background = new ImageWidget();
         background.readAttributes(parser, backgroundNode);
                  
         Element titleNode = reader.getChild("title");
         title = new TextWidget();
         title.readAttributes(parser, titleNode);
              
         Element balanceLabelNode = reader.getChild("balanceLabel");
         balanceLabel = new TextWidget();
         balanceLabel.readAttributes(parser, balanceLabelNode);
         
         Element balanceValueNode = reader.getChild("balanceValue");
         balanceValue = new TextWidget();
         balanceValue.readAttributes(parser, balanceValueNode);
         
         Element addonRebuyLabelNode = reader.getChild("addonRebuyLabel");
         addonRebuyLabel = new TextWidget();
         addonRebuyLabel.readAttributes(parser, addonRebuyLabelNode);
         
         Element addonRebuyValueNode = reader.getChild("addonRebuyValue");
         addonRebuyValue = new TextWidget();
         addonRebuyValue.readAttributes(parser, addonRebuyValueNode);
         
         Element addonRebuyFeeNode = reader.getChild("addonRebuyFee");
         addonRebuyFee = new TextWidget();
         addonRebuyFee.readAttributes(parser, addonRebuyFeeNode);
         
         Element rebuyCheckboxNode = reader.getChild("rebuyCheckbox");
         rebuyCheckbox = new PicLabelLayout();
         rebuyCheckbox.readAttributes(parser, rebuyCheckboxNode);
          
         // This element name starts with a capital R, unlike the field, so the XML must use
         // "RebuyValue".
         Element rebuyValueNode = reader.getChild("RebuyValue");
         rebuyValue = new TextWidget();
         rebuyValue.readAttributes(parser, rebuyValueNode);
         
         Element rebuyFeeNode = reader.getChild("rebuyFee");
         rebuyFee = new TextWidget();
         rebuyFee.readAttributes(parser, rebuyFeeNode);
         
         Element messageNode = reader.getChild("message");
         message = new TextWidget();
         message.readAttributes(parser, messageNode);
         
         Element depositMessageNode = reader.getChild("depositMessage");
         depositMessage = new TextWidget();
         depositMessage.readAttributes(parser, depositMessageNode);
         
         Element timerLabelNode = reader.getChild("timerLabel");
         timerLabel = new TextWidget();
         timerLabel.readAttributes(parser, timerLabelNode);
         
         Element updateNode = reader.getChild("update");
         update = new LinkTextWidget();
         update.readAttributes(parser, updateNode);
         
         Element animatedTimerNode = reader.getChild("animatedTimer");
         animatedTimer = new DefaultShapeWidget();
         animatedTimer.readAttributes(parser, animatedTimerNode);
         
         // The three action buttons are read in the order buy, deposit, cancel, each from its own
         // element.
         Element buyButtonNode = reader.getChild("buyButton");
         buyButton = new SplitImageButtonSkin();
         buyButton.readAttributes(parser, buyButtonNode);
         
         Element depositButtonNode = reader.getChild("depositButton");
         depositButton = new SplitImageButtonSkin();
         depositButton.readAttributes(parser, depositButtonNode);
         
         Element cancelButtonNode = reader.getChild("cancelButton");
         cancelButton = new SplitImageButtonSkin();
         cancelButton.readAttributes(parser, cancelButtonNode);
         
         // The balance-update button is read last, from the element named after its field.
         Element updateAccountBalanceButtonNode = reader.getChild("updateAccountBalanceButton");
         updateAccountBalanceButton = new ButtonSkin();
         updateAccountBalanceButton.readAttributes(parser, updateAccountBalanceButtonNode);
     
    }
    
}
