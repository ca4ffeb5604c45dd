/*
 * Builds the lobby mini-menu: a nickname label with an icon, a balance button and a settings
 * button, placed from layout definitions. layoutButtons must run before the text setters and
 * fitsWidth, since it creates the components they use. Clicks become action strings for the
 * ActionHandler, and fitsWidth lets the owner test whether a text fits on the balance button.
 */
package app.lobby6;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.OffsetUtils;
import app.table.underlying.UnderlyingTextPanel;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import definitions.ConfigDefinitions;
import ui.layout2.TableLayout;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class LobbyButtons extends BasePanel implements ActionListener {

    private JLabel balanceLabel;
    private JButton firstButton;
    private JButton secondButton;
    private ActionHandler listener;

    public LobbyButtons(ActionHandler listener, ComponentBuilder b) {
        super(false, b, new DefaultButtonFactory());
        this.listener = listener;
    }

    public void layoutButtons(ConfigDefinitions l) {
        TableLayout layout = l.lobbyDefs.lobby;

        TextWidget ss = layout.miniMenu.username;
        ImageWidget icon = l.commonDefs.uiRoot.selfIconGreen;

        // The label and the balance button keep the location the builder gave them, shifted by
        // OffsetUtils.translatePoint using the lobby layout and its mini-menu.
        balanceLabel = getComponentBuilder().createLabelWithIcon(ss, icon);

        Point labelLocation = OffsetUtils.translatePoint(balanceLabel.getLocation(), layout, layout.miniMenu);

        balanceLabel.setLocation(labelLocation);
        add(balanceLabel);

        UnderlyingTextPanel panel = l.lobbyDefs.lobby.miniMenu.accountBalance;
        // The button starts with the panel's default text until setButtonText replaces it.
        firstButton = getComponentBuilder().createButton(panel.defaultText);
        firstButton.addActionListener(this);

        Point buttonLocation = OffsetUtils.translatePoint(firstButton.getLocation(), layout, layout.miniMenu);
        firstButton.setLocation(buttonLocation);
        add(firstButton);

        // The settings button keeps the builder's location and is not shifted like the other two.
        secondButton = getComponentBuilder().createButton(layout.miniMenu.settings);
        secondButton.setVisible(true);
        secondButton.setEnabled(true);
        secondButton.addActionListener(this);
        add(secondButton);

        // setBounds reads getStateProvider, so the owner must set a state provider before calling
        // layoutButtons.
        setBounds(getStateProvider());
        show2();
    }


    public void setButtonText(String text) {
        firstButton.setText(text);
    }

    public boolean fitsWidth(String string) {
        // getGraphics is null while the button is not displayable, and in that case the text is
        // reported as not fitting.
        Graphics g = firstButton.getGraphics();
        if( g == null){
            return false;
        }
        FontMetrics metrics = g.getFontMetrics(firstButton.getFont());
        int length = metrics.stringWidth(string);
        g.dispose();
        // A text exactly as wide as the button counts as fitting.
        return length <= firstButton.getWidth();
    }


    public void setLabelText(String nickName) {
        balanceLabel.setText(nickName);
    }

    public void actionPerformed(ActionEvent e) {
        // Sources are compared by identity, and events from any other component are ignored.
        if(e.getSource() == firstButton){
            listener.onAction("ACTION_REQUEST_ACCOUNT_BALANCE");
        } else if (e.getSource() == secondButton) {
            listener.onAction("ACTION_REQUEST_SETTINGS_DIALOG");
        }
    }

}
