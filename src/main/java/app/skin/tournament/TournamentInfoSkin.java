/*
 * Describes a tournament information dialog as public widgets read from XML. It holds a window
 * layout, an OK button, and text for registration info, a message, the tournament name, and the
 * account balance with its caption. readAttributes reads the dialog's own attributes through
 * BaseWidget first, then builds each piece fresh from the child element with the matching name.
 */
package app.skin.tournament;

import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class TournamentInfoSkin extends BaseWidget {
    public WindowLayout defaultStyle;
    public SplitImageButtonSkin okButton;
    public TextWidget regInfo;
    public TextWidget msgText;

    public TextWidget tournamentName;
    /**
     * Caption and value for the balance, read from the availableInYourAccount and accountBalance
     * children.
     */
    public TextWidget availableInYourAccount;
    public TextWidget accountBalance;

    @Override
    public void readAttributes(AttributeParser ap, Element element) {
        super.readAttributes(ap, element);

        XmlElementReader xer = new XmlElementReader(element);

        // The child tag default fills the field defaultStyle and is read as a WindowLayout.
        Element defaultElement = xer.getChild("default");
        defaultStyle = new WindowLayout();
        defaultStyle.readAttributes(ap, defaultElement);

        Element okButtonElement = xer.getChild("okButton");
        okButton = new SplitImageButtonSkin();
        okButton.readAttributes(ap, okButtonElement);

        Element regInfoElement = xer.getChild("regInfo");
        regInfo = new TextWidget();
        regInfo.readAttributes(ap, regInfoElement);

        Element msgTextElement = xer.getChild("msgText");
        msgText = new TextWidget();
        msgText.readAttributes(ap, msgTextElement);

        Element tournamentNameElement = xer.getChild("tournamentName");
        tournamentName = new TextWidget();
        tournamentName.readAttributes(ap, tournamentNameElement);

        Element availableInYourAccountElement = xer.getChild("availableInYourAccount");
        availableInYourAccount = new TextWidget();
        availableInYourAccount.readAttributes(ap, availableInYourAccountElement);

        Element accountBalanceElement = xer.getChild("accountBalance");
        accountBalance = new TextWidget();
        accountBalance.readAttributes(ap, accountBalanceElement);

    }
}
