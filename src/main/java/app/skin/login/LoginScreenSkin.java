/*
 * Describes the look of a login screen as public widgets read from XML. readAttributes first lets
 * BaseWidget read the screen's own attributes from the element. It then looks up one named child
 * per widget and has a new widget of the matching type read its attributes from that child. The
 * fields stay null until readAttributes has run, and callers read them directly afterwards.
 */
package app.skin.login;

import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;

import org.w3c.dom.Element;

public class LoginScreenSkin extends BaseWidget {

    /**
     * Title image, read from the child named background rather than title.
     */
    public ImageWidget title;
    /**
     * Title text, read from the child named title.
     */
    public TextWidget titleText;

    /**
     * Caption, field background and typed-text style for the username entry; the password group
     * below follows the same three-part pattern.
     */
    public TextWidget usernameText;
    public ImageWidget usernameInputfieldBackground;
    public TextWidget usernameInput;

    public TextWidget passwordText;
    public ImageWidget passwordInputfieldBackground;
    public TextWidget passwordInput;

    /**
     * Login button skin, built as a split-image button from the loginButton child.
     */
    public SplitImageButtonSkin loginButton;
    public LinkTextWidget forgotPasswordText;
    public TextWidget newUserText;
    public LinkTextWidget signUpText;
    public TextWidget errorText;
    /**
     * The two check boxes use ButtonSkin and pair with the rememberUsernameText and
     * rememberUserAndPassText captions, which are read last.
     */
    public ButtonSkin usernameCheckBox;
    public ButtonSkin passwordCheckBox;
    public TextWidget rememberUsernameText;
    public TextWidget rememberUserAndPassText;
    
    @Override
    public void readAttributes(AttributeParser ap, Element element) {
        // The base class reads the attributes common to every widget from the same element before
        // any child widget is built.
        super.readAttributes(ap, element);

        // One reader serves every child lookup below, keyed by tag name, so a tag renamed in the
        // skin XML must be renamed here as well.
        XmlElementReader xer = new XmlElementReader(element);

        Element titleElement = xer.getChild("background");
        title = new ImageWidget();
        title.readAttributes(ap, titleElement);

        Element titleTextElement = xer.getChild("title");
        titleText = new TextWidget();
        titleText.readAttributes(ap, titleTextElement);

        Element usernameTextElement = xer.getChild("usernameText");
        usernameText = new TextWidget();
        usernameText.readAttributes(ap, usernameTextElement);

        Element usernameInputfieldBackgroundElement = xer.getChild("usernameInputfieldBackground");
        usernameInputfieldBackground = new ImageWidget();
        usernameInputfieldBackground.readAttributes(ap, usernameInputfieldBackgroundElement );

        Element usernameInputElement = xer.getChild("usernameInput");
        usernameInput = new TextWidget();
        usernameInput.readAttributes(ap, usernameInputElement);

        Element passwordTextElement = xer.getChild("passwordText");
        passwordText = new TextWidget();
        passwordText.readAttributes(ap, passwordTextElement);

        Element passwordInputfieldBackgroundElement = xer.getChild("passwordInputfieldBackground");
        passwordInputfieldBackground = new ImageWidget();
        passwordInputfieldBackground.readAttributes(ap, passwordInputfieldBackgroundElement);

        Element passwordInputElement = xer.getChild("passwordInput");
        passwordInput = new TextWidget();
        passwordInput.readAttributes(ap, passwordInputElement);

        Element loginButtonElement = xer.getChild("loginButton");
        loginButton = new SplitImageButtonSkin();
        loginButton.readAttributes(ap, loginButtonElement);

        Element forgotPasswordTextElement = xer.getChild("forgotPasswordText");
        forgotPasswordText = new LinkTextWidget();
        forgotPasswordText.readAttributes(ap, forgotPasswordTextElement);

        Element newUserTextElement = xer.getChild("newUserText");
        newUserText = new TextWidget();
        newUserText.readAttributes(ap, newUserTextElement);

        Element signUpTextElement = xer.getChild("signUpText");
        signUpText = new LinkTextWidget();
        signUpText.readAttributes(ap, signUpTextElement);

        Element errorTextElement = xer.getChild("errorText");
        errorText = new TextWidget();
        errorText.readAttributes(ap, errorTextElement);
        
        Element usernameCheckBoxElement = xer.getChild("usernameCheckBox");
        usernameCheckBox = new ButtonSkin();
        usernameCheckBox.readAttributes(ap,usernameCheckBoxElement);

        Element passwordCheckBoxElement = xer.getChild("passwordCheckBox");
        passwordCheckBox = new ButtonSkin();
        passwordCheckBox.readAttributes(ap,passwordCheckBoxElement);

        Element rememberUsernameTextElement = xer.getChild("rememberUsernameText");
        rememberUsernameText = new TextWidget();
        rememberUsernameText.readAttributes(ap,rememberUsernameTextElement);

        Element rememberUserAndPassTextElement = xer.getChild("rememberUserAndPassText");
        rememberUserAndPassText = new TextWidget();
        rememberUserAndPassText.readAttributes(ap,rememberUserAndPassTextElement);
    }
}
