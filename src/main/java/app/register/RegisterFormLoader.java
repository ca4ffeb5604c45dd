/*
 * Loads a form widget from XML: after the base attributes of the root are read, thirteen child
 * widgets (one window layout, two split-image button skins, eight text widgets and two image
 * widgets) are each created new and filled from a named child of the root with the same parser, in
 * the order the fields are declared.
 */
package app.register;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import ui3.WindowLayout;

import org.w3c.dom.Element;

public class RegisterFormLoader extends BaseWidget {

    /**
     * Read from the child named "default", not "defaultButton", and typed as a WindowLayout rather
     * than a button skin.
     */
    public WindowLayout defaultButton;
    public SplitImageButtonSkin cancelButton;
    public SplitImageButtonSkin registerButton;
    public TextWidget gotTicket;
    public TextWidget ticketWillBeUsed;
    public TextWidget tournamentName;
    public TextWidget delayedWinnings;
    public TextWidget password;
    public ImageWidget passwordInputBackground;
    public TextWidget passwordInput;
    public TextWidget passwordInfo;
    public ImageWidget passwordIcon;
    public TextWidget termsAndConditions;

    // Reads the register form child elements
    @Override
    public void readAttributes(AttributeParser parser, Element root) {
        // The root's own attributes are read before any child, and every call replaces all
        // thirteen fields with new instances.
        super.readAttributes(parser, root);
        XmlElementReader elementReader = new XmlElementReader(root);

        Element defaultElement = elementReader.getChild("default");
        defaultButton = new WindowLayout();
        defaultButton.readAttributes(parser, defaultElement);

        // Cancel and register share the SplitImageButtonSkin type, but each reads its own child
        // element.
        Element cancelButtonElement = elementReader.getChild("cancelButton");
        cancelButton = new SplitImageButtonSkin();
        cancelButton.readAttributes(parser, cancelButtonElement);

        Element registerButtonElement = elementReader.getChild("registerButton");
        registerButton = new SplitImageButtonSkin();
        registerButton.readAttributes(parser, registerButtonElement);

        Element gotTicketElement = elementReader.getChild("gotTicket");
        gotTicket = new TextWidget();
        gotTicket.readAttributes(parser, gotTicketElement);

        Element ticketWillBeUsedElement = elementReader.getChild("ticketWillBeUsed");
        ticketWillBeUsed = new TextWidget();
        ticketWillBeUsed.readAttributes(parser, ticketWillBeUsedElement);

        Element tournamentNameElement = elementReader.getChild("tournamentName");
        tournamentName = new TextWidget();
        tournamentName.readAttributes(parser, tournamentNameElement);

        Element delayedWinningsElement = elementReader.getChild("delayedWinnings");
        delayedWinnings = new TextWidget();
        delayedWinnings.readAttributes(parser, delayedWinningsElement);

        Element passwordElement = elementReader.getChild("password");
        password = new TextWidget();
        password.readAttributes(parser, passwordElement);

        // The field passwordInputBackground is filled from the child
        // "passwordInputfieldBackground"; the local name passwordInputElement refers to that
        // background child, not to the "passwordInput" child read next.
        Element passwordInputElement = elementReader.getChild("passwordInputfieldBackground");
        passwordInputBackground = new ImageWidget();
        passwordInputBackground.readAttributes(parser, passwordInputElement);

        // The passwordInput text widget comes from the child named "passwordInput"; here too the
        // local variable name and the tag differ.
        Element passwordInputfieldElement = elementReader.getChild("passwordInput");
        passwordInput = new TextWidget();
        passwordInput.readAttributes(parser, passwordInputfieldElement);

        Element passwordInfoElement = elementReader.getChild("passwordInfo");
        passwordInfo = new TextWidget();
        passwordInfo.readAttributes(parser, passwordInfoElement);

        Element passwordIconElement = elementReader.getChild("passwordIcon");
        passwordIcon = new ImageWidget();
        passwordIcon.readAttributes(parser, passwordIconElement);

        Element termsAndConditionsElement = elementReader.getChild("termsAndConditions");
        termsAndConditions = new TextWidget();
        termsAndConditions.readAttributes(parser, termsAndConditionsElement);
    }
}
