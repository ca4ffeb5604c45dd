/*
 * Swing panel with one primary button and an info label; button clicks and F4–F8 key presses are
 * both turned into command strings and sent through a shared broadcaster to the registered
 * handlers. buildLayout must run before setPrimaryText, setInfoText or setPrimaryCommand, because
 * it creates the button and label those methods write to. The owner sets the primary button's
 * command string later, so what that button does depends on the controller's current state.
 */
package app.actionpanel;

import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.ButtonStyle;
import app.graphics.GeometryConverter;
import app.tablelayout.TableLayout;
import app.tabs.buttons.SkinnedToggleButton;
import lingo.TranslationKey;
import ui.shortcuts.ShortcutButtonsPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class ActionButtonsPanel extends BasePanel implements ActionListener {
    public void addListener(final ActionHandler listener) {
        this.dispatcher.addListener(listener);
    }

    public void buildLayout(TableLayout layout) {
        setBounds(GeometryConverter.imageRectangleOf(layout.background));
        setBackgroundImage(layout.background.image);
        changeCardsButton = createButton(layout.changeCardsButton, actionKey);
        // Must follow createButton, because setPrimaryText writes to changeCardsButton and that
        // field is null until then.
        setPrimaryText(translate(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_STAND).format());
        add(changeCardsButton);
        // Each binding carries its own ButtonStyle, so F4 dispatches F4's key string; the
        // controller maps F4 to F8 onto card slots 0 to 4.
        registerKeys();
        infoText = getComponentBuilder().createTextLabel(layout.discardInfoText);
        add(infoText);
    }

    private void registerKeys() {
        getComponentBuilder().bindKeyActionWrapped(this, ButtonStyle.F4, new ActionButtonAction(this, ButtonStyle.F4));
        getComponentBuilder().bindKeyActionWrapped(this, ButtonStyle.F5, new ActionButtonAction(this, ButtonStyle.F5));
        getComponentBuilder().bindKeyActionWrapped(this, ButtonStyle.F6, new ActionButtonAction(this, ButtonStyle.F6));
        getComponentBuilder().bindKeyActionWrapped(this, ButtonStyle.F7, new ActionButtonAction(this, ButtonStyle.F7));
        getComponentBuilder().bindKeyActionWrapped(this, ButtonStyle.F8, new ActionButtonAction(this, ButtonStyle.F8));
    }

    private SkinnedToggleButton createButton(ShortcutButtonsPanel layout, ButtonStyle key_) {
        final SkinnedToggleButton ret = getComponentBuilder().createLinkButton(layout, key_);
        ret.setLocation(layout.position);
        // The panel itself handles the click, so the button's action command goes through the same
        // dispatcher as the key bindings.
        ret.addActionListener(this);
        ret.setVisible(true);
        return ret;
    }

    public void setPrimaryText(final String value) {
        changeCardsButton.setText(value);
    }

    public void setInfoText(final String value) {
        infoText.setText(value);
    }

    /**
     * Events whose source is not a JButton are ignored; for a JButton, the action command set
     * through setPrimaryCommand is the string the handlers receive.
     */
    @Override
    public void actionPerformed(final ActionEvent source) {
        final Object src0 = source.getSource();
        if (!(src0 instanceof JButton)) {
            return;
        }
        dispatcher.onAction(((JButton) src0).getActionCommand());
    }

    /**
     * The handler passed here is registered as the first listener of the dispatcher.
     */
    public ActionButtonsPanel(final ActionHandler listener, ComponentBuilder sess_) {
        super(sess_, new DefaultButtonFactory());
        this.addListener(listener);
    }

    private SkinnedToggleButton changeCardsButton;
    private JLabel infoText;

    public void setPrimaryCommand(String key) {
        changeCardsButton.setActionCommand(key);

    }

    /**
     * Package-private so that ActionButtonAction can dispatch key presses through the same
     * broadcaster as button clicks.
     */
    Broadcaster dispatcher = new CopyOnWriteBroadcaster();

    /**
     * Button style for the primary button, separate from the F4–F8 keys that are bound to card
     * slots.
     */
    private static final ButtonStyle actionKey = ButtonStyle.F9;
}
