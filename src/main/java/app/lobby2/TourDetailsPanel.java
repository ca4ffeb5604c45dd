/*
 * Builds the finished-tournament details card. One build call reads the finished-panel and
 * essentials layouts, creates every label, places each one absolutely (the layout manager is null)
 * and sizes the panel to fit its children. Callers then fill texts through the setters and switch
 * between two label groups: createTiledImage shows the player rows and hides the prize pool, and
 * showFinished does the reverse. Every setter dereferences a field assigned in build, so build
 * must come first.
 */
package app.lobby2;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.tabs.buttons.ImagePanel;
import app.tournament2.TournamentResultLayout;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import ui.tournament.TournamentLayout;

import javax.swing.JLabel;

public class TourDetailsPanel extends ImagePanel implements VisibilityControl {
    private JLabel titleLabel;
    private JLabel prizePoolCaptionLabel;
    private JLabel prizePoolLabel;
    private JLabel prizeLabel;
    private JLabel chipsLabel;
    private JLabel positionLabel;
    private JLabel runningValueLabel;
    private JLabel finishedValueLabel;
    private JLabel statusLabel;
    private JLabel finishedPrizeLabel;
    private JLabel clientPositionLabel;
    private JLabel registeredLabel;
    private JLabel lastLabel;
    private JLabel prizeCaptionLabel;
    private JLabel prizeRowLabel;
    /**
     * Source of translated captions, used during build and again by setFinishedText.
     */
    private MessageProvider textProvider;

    public TourDetailsPanel(final MessageProvider textProvider) {
        this.textProvider = textProvider;

        // With a null layout, each child keeps the bounds the ComponentBuilder gave it from its
        // layout entry.
        setLayout(null);
        setOpaque(false);
    }

    public void build(final ConfigDefinitions defs, final ComponentBuilder componentBuilder) {
        TournamentResultLayout layout = defs.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.finishedPanel;
        setLocation(layout.position);
        setImage(layout.background.image);

        // Static header with no field, so its text stays fixed after build.
        add(componentBuilder.createBoxLabel(layout.totalTimeHeader));
        titleLabel = componentBuilder.createBoxLabel(layout.tournamentDurationText);
        add(titleLabel);

        TournamentLayout prizeLayout = defs.lobbyDefs.lobby.tournamentsPane.specificTour.essentials;
        prizePoolCaptionLabel = componentBuilder.createBoxLabel(prizeLayout.prizeInfoView);
        prizePoolCaptionLabel.setText(textProvider.get(TranslationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION).format());
        add(prizePoolCaptionLabel);
        prizePoolLabel = componentBuilder.createBoxLabel(prizeLayout.prizeView);
        add(prizePoolLabel);

        add(componentBuilder.createBoxLabel(layout.tournamentFinishedInfo));
        positionLabel = componentBuilder.createBoxLabel(layout.playerWonText);
        add(positionLabel);

        add(componentBuilder.createBoxLabel(layout.tourWinnerLabel));
        prizeCaptionLabel = componentBuilder.createIconLabel(layout.playerWinnerIcon);
        prizeCaptionLabel.setVisible(false);
        add(prizeCaptionLabel);
        prizeRowLabel = componentBuilder.createBoxLabel(layout.gameOverText);
        // The row label takes the icon label's x and y but keeps its own size, so the two share
        // one spot. Both start hidden, and setPrize decides which of them appears.
        prizeRowLabel.setBounds(prizeCaptionLabel.getX(), prizeCaptionLabel.getY(),
                prizeRowLabel.getWidth(), prizeRowLabel.getHeight());
        prizeRowLabel.setVisible(false);
        add(prizeRowLabel);
        prizeLabel = componentBuilder.createBoxLabel(layout.tourWinnerNick);
        add(prizeLabel);

        add(componentBuilder.createBoxLabel(layout.tourWinnerPrizeLabel));
        chipsLabel = componentBuilder.createBoxLabel(layout.tourWinnerPrize);
        add(chipsLabel);
        statusLabel = componentBuilder.createBoxLabel(layout.playerNickName);
        add(statusLabel);

        finishedPrizeLabel = componentBuilder.createBoxLabel(layout.playerPrizeLabel);
        // Starts empty and hidden; setFinishedText fills it and shows it once there is a prize
        // text.
        finishedPrizeLabel.setText("");
        finishedPrizeLabel.setVisible(false);
        add(finishedPrizeLabel);
        finishedValueLabel = componentBuilder.createBoxLabel(layout.playerPrize);
        add(finishedValueLabel);

        clientPositionLabel = componentBuilder.createBoxLabel(layout.playerPositionLabel);
        add(clientPositionLabel);
        runningValueLabel = componentBuilder.createBoxLabel(layout.playerFinishPosition);
        add(runningValueLabel);

        registeredLabel = componentBuilder.createIconLabel(layout.playerIcon);
        add(registeredLabel);
        // Built from the same playerNickName layout entry as statusLabel.
        lastLabel = componentBuilder.createBoxLabel(layout.playerNickName);
        add(lastLabel);


        clientPositionLabel.setText(lookupCaption(TranslationKey.LOBBY_TOUR_DETAILS_RUNNING_PANEL_CLIENT_POSITION_CAPTION).format());
        // Runs last so the computed extent includes every child added above; it replaces the
        // location set at the start of build.
        setBounds(BasePanel.computeExtent(this));
    }

    private Message lookupCaption(TranslationKey key) {
        return textProvider.get(key);
    }

    public void setFinishedText(String text) {
        // An empty text clears only the caption and returns, leaving finishedValueLabel and all
        // visibility flags as they were. Any other text sets the translated caption, shows it and
        // puts the text in the value label. A null text throws NullPointerException on equals.
        if (text.equals("")) {
            finishedPrizeLabel.setText("");
            return;
        }
        finishedPrizeLabel.setText(lookupCaption(TranslationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PRIZE_CAPTION).format());
        finishedPrizeLabel.setVisible(true);
        finishedValueLabel.setText(text);
    }

    public void setRunningValue(String text) {
        runningValueLabel.setText(text);
    }

    /**
     * Shows the position, status and result rows and hides the prize pool pair; showFinished
     * applies the exact opposite set.
     */
    public void createTiledImage() {
        positionLabel.setVisible(true);
        statusLabel.setVisible(true);
        clientPositionLabel.setVisible(true);
        finishedPrizeLabel.setVisible(true);
        runningValueLabel.setVisible(true);
        registeredLabel.setVisible(true);
        lastLabel.setVisible(true);

        prizePoolCaptionLabel.setVisible(false);
        prizePoolLabel.setVisible(false);
    }

    public void showFinished() {
        positionLabel.setVisible(false);
        statusLabel.setVisible(false);
        finishedPrizeLabel.setVisible(false);
        clientPositionLabel.setVisible(false);
        runningValueLabel.setVisible(false);
        registeredLabel.setVisible(false);
        lastLabel.setVisible(false);

        prizePoolCaptionLabel.setVisible(true);
        prizePoolLabel.setVisible(true);
    }

    public void setPrizePool(String s) {
        prizePoolLabel.setText(s);
    }

    /**
     * Always replaces the nickname text. showIcon wins over showRow, so (true, true) shows only
     * the icon. Neither flag hides a label, so a label shown earlier stays visible.
     */
    public void setPrize(String newPrize, boolean showIcon, boolean showRow) {
        prizeLabel.setText(newPrize);
        if (showIcon) {
            prizeCaptionLabel.setVisible(true);
        } else if (showRow) {
            prizeRowLabel.setVisible(true);
        }
    }

    public void setChips(String s) {
        chipsLabel.setText(s);
    }

    public void setPosition(String s) {
        positionLabel.setText(s);
    }

    public void setTitle(String s) {
        titleLabel.setText(s);
    }

    /**
     * Writes lastLabel, the second playerNickName label, not clientPositionLabel, whose caption is
     * set once in build.
     */
    public void setClientPosition(String s) {
        lastLabel.setText(s);
    }
}
