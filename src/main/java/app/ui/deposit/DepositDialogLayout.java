/*
 * Builds the deposit dialog's skin description from a layout XML element. BaseWidget first reads
 * the element's own attributes. Each public field is then filled by a newly created widget parsing
 * the child element found under a fixed tag. Fields stay null until readAttributes runs.
 */
package app.ui.deposit;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class DepositDialogLayout extends BaseWidget
{

	/**
	 * Parsed from the child tagged "default", not "defaultButton", and typed as WindowLayout
	 * rather than as a button skin.
	 */
	public WindowLayout defaultButton;
	public SplitImageButtonSkin cancelButton;
	public SplitImageButtonSkin depositButton;
	
	public TextWidget cost;
	public TextWidget costText;
	public TextWidget availableInYourAccount;
	public TextWidget accountBalanceLabel;
	
	public TextWidget depositText;
	public TextWidget tournamentName;
	public TextWidget notEnoughMoneyText;


	@Override
	public void readAttributes(AttributeParser styleFactory, Element layoutTree) {
		super.readAttributes(styleFactory, layoutTree);
		
		XmlElementReader xmlReader = new XmlElementReader(layoutTree);
		
		// Tags here do not always match the field names, so the layout XML has to use the strings
		// in these getChild calls.
		Element def = xmlReader.getChild("default");
		this.defaultButton = new WindowLayout();
		defaultButton.readAttributes(styleFactory, def);
		
		Element cancel = xmlReader.getChild("cancelButton");
		this.cancelButton = new SplitImageButtonSkin();
		cancelButton.readAttributes(styleFactory, cancel);
		
		
		Element deposit = xmlReader.getChild("depositButton");
		this.depositButton = new SplitImageButtonSkin();
		depositButton.readAttributes(styleFactory, deposit);
		
		Element costC = xmlReader.getChild("cost");
		this.cost = new TextWidget();
		cost.readAttributes(styleFactory, costC);
		
		Element costTextE = xmlReader.getChild("costText");
		this.costText = new TextWidget();
		costText.readAttributes(styleFactory, costTextE);
		
		Element availableInYourAccountE = xmlReader.getChild("availableInYourAccount");
		this.availableInYourAccount = new TextWidget();
		availableInYourAccount.readAttributes(styleFactory, availableInYourAccountE);
		
		// The child tagged "accountBalance" fills accountBalanceLabel.
		Element accountBalanceE = xmlReader.getChild("accountBalance");
		this.accountBalanceLabel = new TextWidget();
		accountBalanceLabel.readAttributes(styleFactory, accountBalanceE);
		
		Element depositTextE = xmlReader.getChild("depositText");
		this.depositText = new TextWidget();
		depositText.readAttributes(styleFactory, depositTextE);

		Element tournamentNameE = xmlReader.getChild("tournamentName");
		this.tournamentName = new TextWidget();
		tournamentName.readAttributes(styleFactory, tournamentNameE);

		// The lookup uses this exact tag spelling, which differs from the field name; renaming
		// either side alone would stop the child from being found.
		Element notEnoughMoneyTextE = xmlReader.getChild("notEnoughtMoneyText");
		this.notEnoughMoneyText = new TextWidget();
		notEnoughMoneyText.readAttributes(styleFactory, notEnoughMoneyTextE);

		
	}
	
}
