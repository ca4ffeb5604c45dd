package app.ui.registration;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

/**
 * Builds the skin for a tournament registration window from XML. After the base attributes are
 * read, every part gets a new widget and is read in a fixed order from its named child with the
 * shared parser: the default window layout, the cancel and register buttons, the cost, balance,
 * tournament and winnings texts, the password label, field, background, info and icon, and the
 * terms text. Each readAttributes call replaces every field.
 */
public class RegistrationPanel extends BaseWidget {
    public WindowLayout defaultArea;
    public SplitImageButtonSkin cancelButton;
    public SplitImageButtonSkin registerButton;
    public TextWidget cost;
    public TextWidget costText;
    public TextWidget availableYourAccount;
    public TextWidget accountBalance;
    public TextWidget tournamentName;
    public TextWidget delayedWinnings;
    public TextWidget password;
    public ImageWidget passwordInputBackground;
    public TextWidget passwordInput;
    public TextWidget passwordInfo;
    public ImageWidget passwordIcon;
    public TextWidget termsAndConditions;

    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        // Base attributes come first. The children are then read in sequence, so an exception
        // stops the loop partway: earlier fields are already new, and later ones keep their
        // previous values.
        super.readAttributes(parser, root);
        XmlElementReader reader = new XmlElementReader(root);
        Element element;

        // The XML child is named default, which is a reserved word in Java, so the field is called
        // defaultArea.
        element = reader.getChild("default");
        defaultArea = new WindowLayout();
        defaultArea.readAttributes(parser, element);

        element = reader.getChild("cancelButton");
        cancelButton = new SplitImageButtonSkin();
        cancelButton.readAttributes(parser, element);

        element = reader.getChild("registerButton");
        registerButton = new SplitImageButtonSkin();
        registerButton.readAttributes(parser, element);

        // The cost tag and the costText tag are read into separate text widgets.
        element = reader.getChild("cost");
        cost = new TextWidget();
        cost.readAttributes(parser, element);

        element = reader.getChild("costText");
        costText = new TextWidget();
        costText.readAttributes(parser, element);

        element = reader.getChild("availableYourAccount");
        availableYourAccount = new TextWidget();
        availableYourAccount.readAttributes(parser, element);

        element = reader.getChild("accountBalance");
        accountBalance = new TextWidget();
        accountBalance.readAttributes(parser, element);

        element = reader.getChild("tournamentName");
        tournamentName = new TextWidget();
        tournamentName.readAttributes(parser, element);

        element = reader.getChild("delayedWinnings");
        delayedWinnings = new TextWidget();
        delayedWinnings.readAttributes(parser, element);

        // The password group is spread over five tags: the label, the input background image, the
        // input text, the info text and the icon.
        element = reader.getChild("password");
        password = new TextWidget();
        password.readAttributes(parser, element);

        // The tag name passwordInputfieldBackground differs from the field name, so a rename on
        // either side must keep this string.
        element = reader.getChild("passwordInputfieldBackground");
        passwordInputBackground = new ImageWidget();
        passwordInputBackground.readAttributes(parser, element);

        element = reader.getChild("passwordInput");
        passwordInput = new TextWidget();
        passwordInput.readAttributes(parser, element);

        element = reader.getChild("passwordInfo");
        passwordInfo = new TextWidget();
        passwordInfo.readAttributes(parser, element);

        element = reader.getChild("passwordIcon");
        passwordIcon = new ImageWidget();
        passwordIcon.readAttributes(parser, element);

        // This is the last child read. If it fails, every other part has already been replaced.
        element = reader.getChild("termsAndConditions");
        termsAndConditions = new TextWidget();
        termsAndConditions.readAttributes(parser, element);
    }
}
