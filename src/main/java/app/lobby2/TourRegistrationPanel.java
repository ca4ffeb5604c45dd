/*
 * Builds the tournament registration card from the open-panel layout and relays its three buttons
 * to an ActionHandler. The constructor builds everything at once, so every setter can be used
 * right after construction. Clicks on register, unregister or go-to-tour reach actionPerformed,
 * which forwards the button's action command string. Setters only change the text, enabled state
 * or visibility of single children, and callers choose which of the overlapping register and
 * unregister buttons to show.
 */
package app.lobby2;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.graphics.LayoutConstants;
import app.graphics.OffsetUtils;
import app.tabs.buttons.ImagePanel;
import app.tabs.buttons.TimedDisableButton;
import app.tournament.lobby2.TournamentLobbyLayout;
import app.tournament3.TournamentLayout;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import lingo.TranslationKey;
import ui.playerinfo.PlayerInfoPanel;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;

public class TourRegistrationPanel extends ImagePanel implements VisibilityControl, ActionListener {
    private JLabel startingChipsLabel;
    private JLabel startingChipsValueLabel;
    private JLabel prizePoolLabel;
    private JLabel prizeCaptionLabel;
    private JLabel prizeValueLabel;
    private JLabel anteLabel;
    private JLabel anteValueLabel;
    private JLabel timeLabel;
    private JLabel statusLabel;
    private JLabel feeLabel;
    private JLabel feeValueLabel;
    private JLabel infoLabel;
    private JButton registerButton;
    private JButton unregisterButton;
    private JButton goToTourButton;
    private ActionHandler listener;
    private MessageProvider textProvider;

    public TourRegistrationPanel(final ConfigDefinitions config, ComponentBuilder builder,
                                 ActionHandler listener, MessageProvider textProvider, boolean gotoVisible) {
        // These are assigned before build because build reads textProvider for its captions and
        // registers this instance on the buttons.
        this.listener = listener;
        this.textProvider = textProvider;
        build(config, builder, gotoVisible);
    }

    private void build(final ConfigDefinitions config, ComponentBuilder builder, boolean gotoVisible) {
        TournamentLayout generalLayout = config.commonDefs.tourEssentialsPane;
        infoLabel = builder.createBoxLabel(generalLayout.prizeInfo);
        infoLabel.setText("");
        // Moves the info label by the fixed nudge; for example, a label at (10,20) with a nudge of
        // (2,3) moves to (12,23). The int casts drop any fraction.
        Point offset = new Point((int) (infoLabel.getLocation().getX() + LayoutConstants.LABEL_NUDGE.getX()),
                (int) (infoLabel.getLocation().getY() + LayoutConstants.LABEL_NUDGE.getY()));
        infoLabel.setLocation(offset);

        TournamentLobbyLayout l = generalLayout.openPanel;
        PlayerInfoPanel accountInfo = l.userInfo;
        Image bg = l.background.image;
        // Size comes from the background image, and OffsetUtils then translates the rectangle
        // using the background entry.
        Rectangle bounds = new Rectangle(l.getX(), l.getY(), bg.getWidth(null), bg.getHeight(null));
        Rectangle moved = OffsetUtils.translateRectangle(bounds, l.background);
        setBounds(moved);

        anteLabel = builder.createBoxLabel(l.registrationEndHeader);
        add(anteLabel);
        feeValueLabel = builder.createBoxLabel(l.registrationEndTimer);
        add(feeValueLabel);

        prizeCaptionLabel = builder.createBoxLabel(l.tournamentStartText);
        add(prizeCaptionLabel);
        prizeValueLabel = builder.createBoxLabel(l.tourStartTimer);
        add(prizeValueLabel);

        startingChipsLabel = builder.createBoxLabel(accountInfo.chipsHeader);
        // Unlike the other labels, the account-info labels are repositioned through OffsetUtils
        // against the userInfo sub-layout.
        OffsetUtils.moveComponent(startingChipsLabel, accountInfo);
        add(startingChipsLabel);
        startingChipsValueLabel = builder.createBoxLabel(accountInfo.chipValue);
        OffsetUtils.moveComponent(startingChipsValueLabel, accountInfo);
        add(startingChipsValueLabel);

        prizePoolLabel = builder.createBoxLabel(l.tourStartDate);
        add(prizePoolLabel);
        anteValueLabel = builder.createBoxLabel(l.registeredPlayers);
        // Starts empty until setAnte fills it.
        anteValueLabel.setText("");
        add(anteValueLabel);

        timeLabel = builder.createBoxLabel(l.prize);
        add(timeLabel);

        feeLabel = builder.createBoxLabel(l.registeredPlayersHeader);
        add(feeLabel);

        JLabel prizeInfoLabel = builder.createBoxLabel(l.priceInfo);
        add(prizeInfoLabel);

        statusLabel = builder.createBoxLabel(l.additionalInfo);
        add(statusLabel);

        startingChipsLabel.setText(textProvider.get(TranslationKey.LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION).format());
        prizeInfoLabel.setText(textProvider.get(TranslationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION).format());

        // Register and unregister share the alternative position and overlap. Each carries an
        // action command that actionPerformed forwards unchanged.
        registerButton = builder.createButton(l.registerButton);
        registerButton.setLocation(l.alternativeRegisterButtonPos.position);
        registerButton.addActionListener(this);
        registerButton.setActionCommand("ACTION_REGISTER");
        add(registerButton);

        unregisterButton = builder.createButton(l.unregisterButton);
        unregisterButton.setLocation(l.alternativeRegisterButtonPos.position);
        unregisterButton.addActionListener(this);
        unregisterButton.setActionCommand("ACTION_UNREGISTER");
        add(unregisterButton);

        goToTourButton = builder.createButton(l.gotoButton);
        goToTourButton.addActionListener(this);
        // Initial visibility follows the constructor flag; setGoToTourVisible can change it later.
        goToTourButton.setVisible(gotoVisible);
        goToTourButton.setActionCommand("ACTION_GOTOTOUR");
        add(goToTourButton);
        // Children are centered first, then the panel is resized to fit them, which replaces the
        // bounds taken from the background image.
        BasePanel.centerChildren(this);
        setBounds(BasePanel.computeExtent(this));
        // added last so it is not part of the computed extent
        add(infoLabel);
    }

    public void actionPerformed(final ActionEvent e) {
        // The cast holds because this listener is only added to buttons in this class. A null
        // handler drops the event silently.
        AbstractButton sourceButton = (AbstractButton) e.getSource();
        if (listener != null) {
            listener.onAction(sourceButton.getActionCommand());
        }
    }

    public void setStartingChips(String s) {
        startingChipsValueLabel.setText(s);
    }

    public void setDetailsVisible(boolean b) {
        startingChipsLabel.setVisible(b);
        startingChipsValueLabel.setVisible(b);
    }

    /**
     * Setter names do not match the fields: this one toggles the label built from
     * registrationEndTimer.
     */
    public void setFeeVisible(boolean b) {
        feeValueLabel.setVisible(b);
    }

    /**
     * Toggles the label built from registrationEndHeader.
     */
    public void setAnteVisible(boolean b) {
        anteLabel.setVisible(b);
    }

    /**
     * Writes the label built from registrationEndHeader.
     */
    public void setFeeText(String s) {
        anteLabel.setText(s);
    }

    /**
     * Writes the label built from registrationEndTimer.
     */
    public void setFeeValue(String s) {
        feeValueLabel.setText(s);
    }

    /**
     * Writes the label built from the prize entry.
     */
    public void setAnteValue(String s) {
        timeLabel.setText(s);
    }

    /**
     * Writes the label built from registeredPlayers.
     */
    public void setAnte(String s) {
        anteValueLabel.setText(s);
    }

    /**
     * Writes the label built from registeredPlayersHeader.
     */
    public void setTime(String s) {
        feeLabel.setText(s);
    }

    public void setStatus(String s) {
        statusLabel.setText(s);
    }

    /**
     * Writes the label built from tourStartDate.
     */
    public void setPrizePool(String s) {
        prizePoolLabel.setText(s);
    }

    /**
     * The first text goes to the tournamentStartText label and the second to the tourStartTimer
     * label.
     */
    public void setPrize(String s, String t) {
        prizeCaptionLabel.setText(s);
        prizeValueLabel.setText(t);
    }

    public void setRegisterText(String s) {
        registerButton.setText(s);
    }

    public void setRegisterEnabled(boolean b) {
        registerButton.setEnabled(b);
    }

    public void setRegisterVisible(boolean b) {
        registerButton.setVisible(b);
    }

    public void setUnregisterEnabled(boolean b) {
        unregisterButton.setEnabled(b);
    }

    public void setUnregisterVisible(boolean b) {
        unregisterButton.setVisible(b);
    }

    public void setGoToTourEnabled(boolean b) {
        goToTourButton.setEnabled(b);
    }

    public void setGoToTourVisible(boolean b) {
        goToTourButton.setVisible(b);
    }

    /**
     * Requires the builder to have returned a TimedDisableButton for the goto layout; otherwise
     * the cast throws ClassCastException. callsLeft is passed unchanged to disableForDelay.
     */
    public void setGoToTourIndex(int callsLeft) {
        TimedDisableButton button = (TimedDisableButton) goToTourButton;
        button.disableForDelay(callsLeft);
    }

    public void setInfo(String s) {
        infoLabel.setText(s);
    }
}
