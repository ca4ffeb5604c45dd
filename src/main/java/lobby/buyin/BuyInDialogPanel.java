/*
 * Builds and drives the Swing view of the buy-in dialog. layoutComponents places the labels, text
 * areas, buttons and two password fields at positions taken from the config definitions, then
 * hides the ticket group and both password fields. The presenter then pushes text and visibility
 * through the setters: setInfoVisible swaps the ticket group against the cost and account group,
 * setFieldsVisible picks which password field shows, and setDepositVisibility shows the deposit
 * prompt. Button clicks, and Enter in either password field, go back to the ActionHandler as
 * action command strings. layoutComponents must run before any setter, because the setters use the
 * components it creates.
 */
package lobby.buyin;

import common.Assert;

import app.tabs.keys.ImageWidget;

import app.base.ActionHandler;
import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import app.button.factory.ButtonPlacer;

import definitions.ConfigDefinitions;

import applet.config.Enableable;

import app.tabs.buttons.NamedTextArea;

import lingo.TranslationKey;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class BuyInDialogPanel extends BasePanel
implements ActionListener, KeyListener {
/**
 * Receives each clicked button's action command, and the confirm command when Enter is pressed.
 */
private ActionHandler actionHandler;
private JButton confirmButton;
private JButton depositButton;
private JButton cancelButton;
private JLabel costLabel;
private JLabel costContentLabel;
private NamedTextArea ticketInfo;
private JLabel ticketUsageLabel;
private JLabel accountDetailsLabel;
private JLabel accountDetailsContent;
private JLabel depositLabel;
/**
 * Title label that moves to the right of the password icon while a password field is shown, and
 * back to normalX when none is.
 */
private JLabel amountLabel;
private JLabel iconLabel;
private JLabel passwordLabel;
private JLabel depositPasswordLabel;
private NamedTextArea passwordInfo;
private NamedTextArea depositPasswordInfo;
private JPasswordField passwordField;
/**
 * Shown instead of passwordField when the option has a ticket; getPassword and focusPasswordField
 * use whichever of the two is visible.
 */
private JPasswordField depositPasswordField;
private JLabel walletLabel;
private JLabel walletInfoLabel;
private NamedTextArea termsInfo;
private NamedTextArea termsText;
/**
 * X of amountLabel as the config placed it; setFieldsVisible restores it when the password fields
 * are hidden.
 */
private int normalX;
/**
 * Right edge of the password icon, its x plus its image width: an icon at x 10 that is 24 pixels
 * wide gives 34.
 */
private int shiftedX;
private int labelY;
/**
 * Holds the last value given to setAccountDetailsVisible, so setInfoVisible does not show account
 * details that were turned off.
 */
private boolean accountDetailsEnabled;
private JLabel depositTitleLabel;
private JLabel depositStatusLabel;

public BuyInDialogPanel(ActionHandler actionHandler, ComponentBuilder componentBuilder) {
    // No child components exist yet; the fields stay null until layoutComponents runs.
    super(componentBuilder, new DefaultButtonFactory());
    this.actionHandler = actionHandler;
}

/**
 * config.isEnabled() decides whether the deposit button exists at all; when it is disabled,
 * depositButton stays null and hasDepositButton guards every use of it.
 */
public void layoutComponents(ConfigDefinitions configDefs, Enableable config) {
    // With a null layout, each component keeps the bounds its config definition gives it, and
    // nothing is resized or moved automatically.
    this.setLayout(null);
    ButtonPlacer buttonFactory = new ButtonPlacer(getSettings(), getComponentBuilder(), this);
    // The panel takes the pixel size of its background image; with a null observer, Image.getWidth
    // and getHeight return -1 while the size is still unknown.
    setSize(configDefs.lobbyDefs.enoughMoney.defaultArea.background.image.getWidth(null), configDefs.lobbyDefs.enoughMoney.defaultArea.background.image.getHeight(null));
    setLocation(configDefs.lobbyDefs.enoughMoney.position);
    setBackgroundImage(configDefs.lobbyDefs.enoughMoney.defaultArea.background.image);
    ComponentBuilder cb = getComponentBuilder();
    this.amountLabel = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.defaultArea.title);
    this.add(this.amountLabel);
    // Records the configured position before anything moves the label; setFieldsVisible uses it as
    // the unshifted position.
    this.normalX = (int)this.amountLabel.getLocation().getX();
    this.labelY = (int)this.amountLabel.getLocation().getY();
    ImageWidget icon = configDefs.lobbyDefs.enoughMoney.passwordIcon;
    this.iconLabel = cb.createIconLabel(icon);
    this.add(this.iconLabel);
    this.shiftedX = icon.image.getWidth(null) + icon.getX();
    this.depositLabel = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.delayedWinnings);
    this.add(this.depositLabel);
    this.confirmButton = buttonFactory.create(configDefs.lobbyDefs.enoughMoney.registerButton, this, "ACTION_CONFIRM");
    // The deposit button uses the notEnoughMoney definitions, while the other buttons use
    // enoughMoney.
    if (config.isEnabled()) {
        this.depositButton = buttonFactory.create(configDefs.lobbyDefs.notEnoughMoney.depositButton, this, "ACTION_DEPOSIT");
        this.moveToFront((Component) this.depositButton);
    }
    this.cancelButton = buttonFactory.create(configDefs.lobbyDefs.enoughMoney.cancelButton, this, "ACTION_CANCEL");
    this.costLabel = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.cost);
    // Top-aligned, so multi-line cost text starts at the top of its box.
    this.costLabel.setVerticalAlignment(SwingConstants.TOP);
    this.add(this.costLabel);
    this.costContentLabel = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.costText);
    this.costContentLabel.setVerticalAlignment(SwingConstants.TOP);
    this.add(this.costContentLabel);
    this.accountDetailsLabel = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.availableYourAccount);
    this.add(this.accountDetailsLabel);
    this.accountDetailsContent = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.accountBalance);
    this.add(this.accountDetailsContent);
    this.ticketInfo = cb.createReadOnlyTextArea(configDefs.lobbyDefs.ticket.gotTicket);
    this.add(this.ticketInfo);
    this.ticketUsageLabel = cb.createLabel(configDefs.lobbyDefs.ticket.ticketWillBeUsed, true);
    this.add(this.ticketUsageLabel);
    this.termsText = this.getComponentBuilder().createReadOnlyTextArea(configDefs.lobbyDefs.enoughMoney.termsAndConditions);
    // Both terms areas get the same translated text; setInfoVisible decides which one is shown.
    this.termsText.setText(this.translate(TranslationKey.LOBBY_DIALOG_BUY_IN_TERMS_AND_CONDITIONS).format());
    this.add(this.termsText);
    this.termsInfo = this.getComponentBuilder().createReadOnlyTextArea(configDefs.lobbyDefs.ticket.termsAndConditions);
    this.termsInfo.setText(this.translate(TranslationKey.LOBBY_DIALOG_BUY_IN_TERMS_AND_CONDITIONS).format());
    this.add(this.termsInfo);
    // walletLabel belongs to the ticket group and walletInfoLabel to the cost group; setWalletText
    // gives both the same text.
    this.walletLabel = cb.createLabel(configDefs.lobbyDefs.ticket.tournamentName, true);
    this.add(this.walletLabel);
    this.walletInfoLabel = cb.createLabel(configDefs.lobbyDefs.enoughMoney.tournamentName, true);
    this.add(this.walletInfoLabel);
    this.passwordLabel = cb.createBoxLabel(configDefs.lobbyDefs.enoughMoney.password);
    this.add(this.passwordLabel);
    this.depositPasswordLabel = cb.createBoxLabel(configDefs.lobbyDefs.ticket.password);
    this.add(this.depositPasswordLabel);
    this.passwordInfo = cb.createReadOnlyTextArea(configDefs.lobbyDefs.enoughMoney.passwordInfo);
    this.add(this.passwordInfo);
    this.depositPasswordInfo = cb.createReadOnlyTextArea(configDefs.lobbyDefs.ticket.passwordInfo);
    this.add(this.depositPasswordInfo);
    this.passwordField = cb.createPasswordField(configDefs.lobbyDefs.enoughMoney.passwordInput, configDefs.lobbyDefs.enoughMoney.passwordInputBackground);
    // The panel listens to both password fields so that Enter in either one can confirm.
    this.passwordField.addKeyListener(this);
    this.add(this.passwordField);
    this.depositPasswordField = cb.createPasswordField(configDefs.lobbyDefs.ticket.passwordInput, configDefs.lobbyDefs.ticket.passwordInputBackground);
    this.depositPasswordField.addKeyListener(this);
    this.add(this.depositPasswordField);
    this.depositTitleLabel = cb.createBoxLabel(configDefs.lobbyDefs.notEnoughMoney.notEnoughMoneyText);
    this.add(this.depositTitleLabel);
    this.depositStatusLabel = cb.createLabel(configDefs.lobbyDefs.notEnoughMoney.depositText, true);
    this.add(this.depositStatusLabel);
    // These checks run before the hiding calls below, while the builder's fresh components should
    // still be visible and the two buttons enabled.
    Assert.requireTrue(this.ticketInfo.isVisible(), "The ticket info must be visible");
    Assert.requireTrue(this.accountDetailsLabel.isVisible(), "The account details must be visible");
    Assert.requireTrue(this.accountDetailsContent.isVisible(), "The account details content must be visible");
    Assert.requireTrue(this.costLabel.isVisible(), "The cost label must be visible");
    Assert.requireTrue(this.costContentLabel.isVisible(), "The cost content label must be visible");
    Assert.requireTrue(this.cancelButton.isVisible(), "The timeOutReached button must be visible");
    Assert.requireTrue(this.cancelButton.isEnabled(), "The timeOutReached button must be enabled");
    Assert.requireTrue(this.confirmButton.isVisible(), "The ok button must be visible");
    Assert.requireTrue(this.confirmButton.isEnabled(), "The ok button must be enabled");
    // Starts in the cost layout. Account details stay hidden here because accountDetailsEnabled is
    // still false at this point.
    this.setInfoVisible(false);
    // Starts with both password fields and the icon hidden and amountLabel at normalX.
    this.setFieldsVisible(false, false);
    // Set only after the calls above. Later setInfoVisible(false) calls show the account details
    // unless setAccountDetailsVisible(false) turns them off.
    this.accountDetailsEnabled = true;
}

/**
 * true shows the ticket group (wallet label, ticket-usage text, ticket terms) and hides the cost
 * group; false does the reverse. Account details appear only in the cost layout and only while
 * accountDetailsEnabled. ticketInfo is never hidden here.
 */
public void setInfoVisible(boolean visible) {
    this.walletLabel.setVisible(visible);
    this.ticketUsageLabel.setVisible(visible);
    this.termsInfo.setVisible(visible);
    this.walletInfoLabel.setVisible(!visible);
    this.termsText.setVisible(!visible);
    this.costLabel.setVisible(!visible);
    this.costContentLabel.setVisible(!visible);
    this.accountDetailsLabel.setVisible(!visible && this.accountDetailsEnabled);
    this.accountDetailsContent.setVisible(!visible && this.accountDetailsEnabled);
}

/**
 * Shows at most one password field: visible with hasAccount shows the deposit set, visible alone
 * shows the main set, and not visible hides both. The icon and the amountLabel shift depend only
 * on visible; for example visible true with hasAccount false shows passwordField and moves
 * amountLabel to shiftedX.
 */
public void setFieldsVisible(boolean visible, boolean hasAccount) {
    if (visible && hasAccount) {
        this.passwordLabel.setVisible(false);
        this.passwordInfo.setVisible(false);
        this.passwordField.setVisible(false);
        this.depositPasswordLabel.setVisible(true);
        this.depositPasswordInfo.setVisible(true);
        this.depositPasswordField.setVisible(true);
        this.iconLabel.setVisible(true);
        this.amountLabel.setLocation(this.shiftedX, this.labelY);
    } else if (visible) {
        this.passwordLabel.setVisible(true);
        this.passwordInfo.setVisible(true);
        this.passwordField.setVisible(true);
        this.depositPasswordLabel.setVisible(false);
        this.depositPasswordInfo.setVisible(false);
        this.depositPasswordField.setVisible(false);
        this.iconLabel.setVisible(true);
        this.amountLabel.setLocation(this.shiftedX, this.labelY);
    } else {
        this.passwordLabel.setVisible(false);
        this.passwordInfo.setVisible(false);
        this.passwordField.setVisible(false);
        this.depositPasswordLabel.setVisible(false);
        this.depositPasswordInfo.setVisible(false);
        this.depositPasswordField.setVisible(false);
        this.iconLabel.setVisible(false);
        this.amountLabel.setLocation(this.normalX, this.labelY);
    }
}

/**
 * Changes only the enabled state; which field is visible stays as setFieldsVisible left it.
 */
public void setPasswordsEnabled(boolean passwordsEnabled) {
    this.passwordField.setEnabled(passwordsEnabled);
    this.depositPasswordField.setEnabled(passwordsEnabled);
}

public void setConfirmText(String enteredText) {
    this.confirmButton.setText(enteredText);
}

public void setConfirmEnabled(boolean enabled) {
    this.confirmButton.setEnabled(enabled);
}

public void setDepositText(String enteredText) {
    this.depositLabel.setText(enteredText);
}

public void setAccountDetails(String enteredDetails) {
    this.accountDetailsContent.setText(enteredDetails);
}

public void setCostText(String costText) {
    this.costLabel.setText(costText);
}

public void setCostContentText(String costContent) {
    this.costContentLabel.setText(costContent);
}

public void setTicketInfo(String enteredDetails) {
    this.ticketInfo.setText(enteredDetails);
}

/**
 * Sets visibility directly without checking the ticket layout, and stores the flag that later
 * setInfoVisible calls respect.
 */
public void setAccountDetailsVisible(boolean visible) {
    this.accountDetailsEnabled = visible;
    this.accountDetailsContent.setVisible(visible);
    this.accountDetailsLabel.setVisible(visible);
}

/**
 * Checks passwordField first and returns an empty string when neither field is visible, so a
 * caller gets a String whether or not the option needs a password.
 */
public String getPassword() {
    if (this.passwordField.isVisible()) {
        return new String(this.passwordField.getPassword());
    }
    if (this.depositPasswordField.isVisible()) {
        return new String(this.depositPasswordField.getPassword());
    }
    return "";
}

public void actionPerformed(ActionEvent e) {
    // The cast expects only buttons to register this listener. Each button's command is the string
    // given when it was created, such as ACTION_CONFIRM.
    JButton button = (JButton)e.getSource();
    this.actionHandler.onAction(button.getActionCommand());
}

public void setPassword(String newPassword) {
    this.passwordField.setText(newPassword);
}

public void setDepositPassword(String newPassword) {
    this.depositPasswordField.setText(newPassword);
}

public void focusPasswordField() {
    // Uses the same priority as getPassword, and does nothing when neither field is visible.
    if (this.passwordField.isVisible()) {
        this.passwordField.requestFocusInWindow();
    } else if (this.depositPasswordField.isVisible()) {
        this.depositPasswordField.requestFocusInWindow();
    }
}

/**
 * Both wallet labels get the same text; setInfoVisible and setDepositVisibility decide which one,
 * if either, is shown.
 */
public void setWalletText(String wails) {
    this.walletInfoLabel.setText(wails);
    this.walletLabel.setText(wails);
}

public void setTicketUsageText(String info) {
    this.ticketUsageLabel.setText(info);
}

public void keyTyped(KeyEvent e) {
}

@Override
public void keyPressed(KeyEvent e) {
    // Enter in a password field acts like the confirm button
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        // Sends the command without checking whether the confirm button is enabled.
        this.actionHandler.onAction(this.confirmButton.getActionCommand());
    }
}

public void keyReleased(KeyEvent e) {
}

/**
 * When visible, shows the deposit prompt (the button if it exists, the title and the status) and
 * hides both wallet labels. When not visible, shows the wallet label for the current case: visible
 * false with hasTicket true shows walletLabel, and with hasTicket false shows walletInfoLabel.
 */
public void setDepositVisibility(boolean visible, boolean hasTicket) {
    if (this.hasDepositButton()) {
        this.depositButton.setVisible(visible);
    }
    this.depositTitleLabel.setVisible(visible);
    this.depositStatusLabel.setVisible(visible);
    this.walletInfoLabel.setVisible(!visible && !hasTicket);
    this.walletLabel.setVisible(!visible && hasTicket);
}

private boolean hasDepositButton() {
    return this.depositButton != null;
}

public void setDepositStatus(String expired) {
    this.depositStatusLabel.setText(expired);
}
}
