/*
 * Builds the running-tournament HUD in the lobby. build reads the runningPanel layout, sizes the
 * panel to its background image and adds timer labels, two text areas of doubled height, a player
 * seat block, a current-level block with a progress circle and a next-level block. The helper
 * methods create sub-panels whose children use coordinates local to each sub-panel, so positions
 * taken from the shared layout are shifted by the sub-panel's origin. After build, callers push
 * preformatted strings through the setters and switch label groups with the show/hide pairs. The
 * grow and shrink methods toggle the ante fonts between a base size captured in build and one
 * point smaller.
 */
package app.lobby2;

import app.context.ComponentBuilder;
import app.table.blinds.BlindsPanel;
import app.tabs.buttons.ImagePanel;
import app.tabs.buttons.ProgressCirclePanel;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import lingo.TranslationKey;
import seat2.SeatView;
import ui.tourhud.TourHudLayout;

import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class TourInfoPanel extends ImagePanel implements VisibilityControl {
    private JLabel tourTimeHeader;
    private JLabel tourDurationTimer;
    private JLabel nextLevelTimer;
    private JLabel blindsLabel;
    private JLabel anteLabel;
    private JLabel levelLabel;
    private JLabel nextLevelValueLabel;
    private JLabel nextLevelInfo;
    private JLabel nextLevelLabel;
    private JLabel averageStackText;
    private JLabel remainingPlayersText;
    private ProgressCirclePanel progressCircle;
    private JLabel nextBreakHeader;
    private JLabel nextBreakTimer;
    private JPanel promoPanel;
    private JLabel chipValue;
    private JLabel positionValue;
    private JLabel chipsHeader;
    private JLabel positionHeader;
    private JLabel nickName;
    private JLabel prizePoolCaptionLabel;
    private JLabel prizePoolLabel;
    private JTextArea rebuyTimerText;
    private JTextArea addonTimerText;
    /**
     * Holds -1 until createPrizePanel reads the real size during build, so the font methods need
     * build to have run first.
     */
    private float fontSize = -1;
    private MessageProvider textProvider;

    public TourInfoPanel(final MessageProvider textProvider) {
        this.textProvider = textProvider;
        setLayout(null);
        setOpaque(false);
    }

    public void build(final ConfigDefinitions config, final ComponentBuilder componentBuilder) {
        TourHudLayout l = config.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.runningPanel;
        Image image = l.background.image;
        setImage(image);
        // Bounds take the layout position and the background image's own size; for example, a
        // 400x250 image at (10,40) gives Rectangle(10,40,400,250). With a null observer, AWT
        // returns -1 for the width and height while the image is not yet loaded.
        setBounds(new Rectangle(l.getX(), l.getY(), image.getWidth(null), image.getHeight(null)));

        tourTimeHeader = componentBuilder.createBoxLabel(l.tourTimeHeader);
        add(tourTimeHeader);
        tourDurationTimer = componentBuilder.createBoxLabel(l.tourDurationTimer);
        add(tourDurationTimer);
        nextBreakHeader = componentBuilder.createBoxLabel(l.nextBreakHeader);
        add(nextBreakHeader);
        nextBreakTimer = componentBuilder.createBoxLabel(l.nextBreakTimer);
        add(nextBreakTimer);

        // Kept only in a local variable, so nothing can change its text after build.
        JLabel averageStackLabel = componentBuilder.createBoxLabel(l.averageStackLabel);
        add(averageStackLabel);
        averageStackText = componentBuilder.createBoxLabel(l.averageStackText);
        add(averageStackText);

        JLabel remainingPlayers = componentBuilder.createBoxLabel(l.remainingPlayersLabel);
        add(remainingPlayers);
        remainingPlayersText = componentBuilder.createBoxLabel(l.remainingPlayersText);
        add(remainingPlayersText);

        rebuyTimerText = componentBuilder.createAutoScrollTextArea(l.rebuyTimer);
        // Doubles the configured height and keeps the width; for example, 18 pixels become 36.
        rebuyTimerText.setSize(rebuyTimerText.getWidth(), rebuyTimerText.getHeight() * 2);
        add(rebuyTimerText);

        addonTimerText = componentBuilder.createAutoScrollTextArea(l.addonTimer);
        // Same height doubling as the rebuy area.
        addonTimerText.setSize(addonTimerText.getWidth(), addonTimerText.getHeight() * 2);
        add(addonTimerText);

        // Reached through the full config path, but this is the same object as l.userInfo.
        promoPanel = createSeatPanel(config.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.runningPanel.userInfo, componentBuilder);
        promoPanel.setVisible(true);
        add(promoPanel);

        // Each helper assigns the label fields of its sub-panel, so build must finish before any
        // setter that touches them is called.
        add(createPrizePanel(l, componentBuilder));

        add(createInfoPanel(l, componentBuilder));

        // The prize pool caption and value start visible; showCountdown hides them and
        // hideCountdown shows them again.
        prizePoolCaptionLabel = componentBuilder.createBoxLabel(config.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.prizeInfoView);
        prizePoolCaptionLabel.setText(textProvider.get(TranslationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION).format());
        add(prizePoolCaptionLabel);
        prizePoolLabel = componentBuilder.createBoxLabel(config.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.prizeView);
        add(prizePoolLabel);
    }

    /**
     * The next-level block is a tiled panel at the background position, with the background's
     * width and a fixed height of 100 pixels. Its three labels come from the nextLevelInfo
     * sub-layout, so only that sub-layout's x is added. The header and the separator use outer
     * coordinates and have the background origin subtracted; for example, a header at (300,60)
     * over a background at (250,50) lands at (50,10).
     */
    private JPanel createInfoPanel(TourHudLayout l, ComponentBuilder componentBuilder) {
        JPanel panel = componentBuilder.createTiledPanel(l.nextLevelInfoBackground.normalLeft, l.nextLevelInfoBackground.normalImage, l.nextLevelInfoBackground.normalRight,
                new Rectangle(l.nextLevelInfoBackground.position.x, l.nextLevelInfoBackground.position.y,
                        l.nextLevelInfoBackground.width, 100), l.nextLevelInfoBackground);
        panel.setLayout(null);
        panel.setOpaque(false);

        nextLevelLabel = componentBuilder.createBoxLabel(l.nextLevelInfo.blindsText);
        nextLevelLabel.setLocation(nextLevelLabel.getX() + l.nextLevelInfo.getX(), nextLevelLabel.getY());
        panel.add(nextLevelLabel);

        nextLevelInfo = componentBuilder.createBoxLabel(l.nextLevelInfo.ante);
        nextLevelInfo.setLocation(nextLevelInfo.getX() + l.nextLevelInfo.getX(), nextLevelInfo.getY());
        panel.add(nextLevelInfo);

        nextLevelValueLabel = componentBuilder.createBoxLabel(l.nextLevelInfo.levelHeader);
        nextLevelValueLabel.setLocation(nextLevelValueLabel.getX() + l.nextLevelInfo.getX(), nextLevelValueLabel.getY());
        panel.add(nextLevelValueLabel);

        JLabel nextLevelHeader = componentBuilder.createBoxLabel(l.nextLevelHeader);
        nextLevelHeader.setLocation(nextLevelHeader.getX() - l.nextLevelInfoBackground.position.x,
                nextLevelHeader.getY() - l.nextLevelInfoBackground.position.y);
        panel.add(nextLevelHeader);

        Image picture = l.verticalSeparatorNext.image;
        ImagePanel iconPanel = new ImagePanel(picture);

        // Separator size comes from the image's own pixels, read with this panel as observer.
        iconPanel.setBounds(l.verticalSeparatorNext.getX() - l.nextLevelInfoBackground.position.x, l.verticalSeparatorNext.getY() - l.nextLevelInfoBackground.position.y,
                picture.getWidth(this), picture.getHeight(this));
        panel.add(iconPanel);

        return panel;
    }

    /**
     * Builds the player block as a fixed 260x100 panel at the seat position. Child layouts are
     * used as given, except the nickname label, which carries the icon and is moved to the icon's
     * position.
     */
    private JPanel createSeatPanel(final SeatView seat, final ComponentBuilder componentBuilder) {
        JPanel panel = componentBuilder.createPanel(new Rectangle(seat.position.x, seat.position.y, 260, 100));
        panel.setLayout(null);
        panel.setOpaque(false);

        nickName = componentBuilder.createLabelWithIcon(seat.nickName, seat.icon);
        nickName.setLocation(seat.icon.position);
        panel.add(nickName);

        chipsHeader = componentBuilder.createBoxLabel(seat.chipsHeader);
        panel.add(chipsHeader);

        chipValue = componentBuilder.createBoxLabel(seat.chipValue);
        panel.add(chipValue);

        positionHeader = componentBuilder.createBoxLabel(seat.positionHeader);
        panel.add(positionHeader);

        positionValue = componentBuilder.createBoxLabel(seat.positionValue);
        panel.add(positionValue);

        return panel;
    }

    /**
     * Built like createInfoPanel: a tiled panel at the level background with a height of 100,
     * currentLevelInfo labels shifted by that sub-layout's x, and the timer label, separator and
     * circle moved from outer to local coordinates by subtracting the background origin.
     */
    private JPanel createPrizePanel(TourHudLayout l, ComponentBuilder componentBuilder) {
        JPanel panel = componentBuilder.createTiledPanel(l.levelInfoBackground.normalLeft, l.levelInfoBackground.normalImage, l.levelInfoBackground.normalRight,
                new Rectangle(l.levelInfoBackground.position.x, l.levelInfoBackground.position.y, l.levelInfoBackground.width, 100), l.levelInfoBackground);
        panel.setLayout(null);
        panel.setOpaque(false);

        BlindsPanel layout = l.currentLevelInfo;

        nextLevelTimer = componentBuilder.createBoxLabel(l.nextLevelTimer);
        nextLevelTimer.setLocation(nextLevelTimer.getX() - l.levelInfoBackground.position.x, nextLevelTimer.getY() - l.levelInfoBackground.position.y);
        panel.add(nextLevelTimer);

        blindsLabel = componentBuilder.createBoxLabel(layout.blindsText);
        blindsLabel.setLocation(blindsLabel.getX() + layout.getX(), blindsLabel.getY());
        panel.add(blindsLabel);

        anteLabel = componentBuilder.createBoxLabel(layout.ante);
        anteLabel.setLocation(anteLabel.getX() + layout.getX(), anteLabel.getY());
        panel.add(anteLabel);

        // base size used by the font grow/shrink methods
        fontSize = layout.ante.textType.font.getSize();

        levelLabel = componentBuilder.createBoxLabel(layout.levelHeader);
        levelLabel.setLocation(levelLabel.getX() + layout.getX(), levelLabel.getY());
        panel.add(levelLabel);

        Image circle = l.verticalSeparatorCurrent.image;
        ImagePanel circlePanel = new ImagePanel(circle);

        circlePanel.setBounds(l.verticalSeparatorCurrent.getX() - l.levelInfoBackground.position.x, l.verticalSeparatorCurrent.getY() - l.levelInfoBackground.position.y,
                circle.getWidth(this), circle.getHeight(this));

        panel.add(circlePanel);

        // The circle is created at the layout's absolute position and then shifted into the
        // sub-panel; for example, (270,55) over a background at (250,50) becomes (20,5).
        progressCircle = componentBuilder.createGradientPanel(new Rectangle(l.animatedTimer.position.x, l.animatedTimer.position.y,
                        l.animatedTimer.size.width, l.animatedTimer.size.height),
                l.animatedTimer.fillColor, l.animatedTimer.lineColor);
        progressCircle.setLocation(progressCircle.getX() - l.levelInfoBackground.position.x, progressCircle.getY() - l.levelInfoBackground.position.y);
        panel.add(progressCircle);

        return panel;
    }

    public void setNextBreakTimer(String s) {
        nextBreakTimer.setText(s);
    }

    /**
     * Hides the next-break header and timer; showPrizeDetails shows them again.
     */
    public void createTiledImage() {
        nextBreakHeader.setVisible(false);
        nextBreakTimer.setVisible(false);
    }

    public void showPrizeDetails() {
        nextBreakHeader.setVisible(true);
        nextBreakTimer.setVisible(true);
    }

    public void setNextLevelTimer(String s) {
        nextLevelTimer.setText(s);
    }

    /**
     * The ratio reaches ProgressCirclePanel unchanged, with no clamping here, so values outside
     * 0..1 such as -1 are passed on as given.
     */
    public void setProgress(double ratio) {
        progressCircle.setProgress(ratio);
    }

    /**
     * Hides or shows only the progress circle and leaves the level labels as they are.
     */
    public void hidePrizeTable() {
        progressCircle.setVisible(false);
    }

    public void showPrizeTable() {
        progressCircle.setVisible(true);
    }

    public void setBlindsText(String t) {
        blindsLabel.setText(t);
    }

    /**
     * Writes the label built from nextLevelInfo.blindsText in the next-level block.
     */
    public void setNextLevelBlindsText(String s) {
        nextLevelLabel.setText(s);
    }

    public void setAverageStack(String s) {
        averageStackText.setText(s);
    }

    public void setAnte(String s) {
        anteLabel.setText(s);
    }

    /**
     * Writes the ante label of the next-level block, the label that growFont2 and shrinkFont2
     * resize.
     */
    public void setNextLevelInfo(String s) {
        nextLevelInfo.setText(s);
    }

    public void setLevelInfo(String s) {
        levelLabel.setText(s);
    }

    /**
     * Writes the label built from the nextLevelInfo levelHeader entry, inside the next-level
     * block.
     */
    public void setCurrentLevel(String s) {
        nextLevelValueLabel.setText(s);
    }

    public void setRemainingPlayers(String s) {
        remainingPlayersText.setText(s);
    }

    public void setChipsHeader(String s) {
        chipsHeader.setText(s);
    }

    public void setChipValue(String s) {
        chipValue.setText(s);
    }

    public void setPositionValue(String s) {
        positionValue.setText(s);
    }

    /**
     * Shows the five labels of the seat block and hides the prize pool pair; hideCountdown is the
     * exact reverse. promoPanel itself stays visible in both cases.
     */
    public void showCountdown() {
        chipsHeader.setVisible(true);
        chipValue.setVisible(true);
        positionHeader.setVisible(true);
        positionValue.setVisible(true);
        nickName.setVisible(true);

        prizePoolCaptionLabel.setVisible(false);
        prizePoolLabel.setVisible(false);
    }

    public void setPrizePoolText(String s) {
        prizePoolLabel.setText(s);
    }

    public void hideCountdown() {
        chipsHeader.setVisible(false);
        chipValue.setVisible(false);
        positionHeader.setVisible(false);
        positionValue.setVisible(false);
        nickName.setVisible(false);

        prizePoolCaptionLabel.setVisible(true);
        prizePoolLabel.setVisible(true);
    }

    /**
     * Shows the rebuy and add-on timer lines; hideAddonInfo hides them.
     */
    public void showAddonInfo() {
        rebuyTimerText.setVisible(true);
        addonTimerText.setVisible(true);
    }

    public void hideAddonInfo() {
        rebuyTimerText.setVisible(false);
        addonTimerText.setVisible(false);
    }

    public void setRebuyTimerText(String s) {
        rebuyTimerText.setText(s);
    }

    public void setAddonTimerText(String s) {
        addonTimerText.setText(s);
    }

    public void setTourDuration(String s) {
        tourDurationTimer.setText(s);
    }

    public void setNickName(String name) {
        nickName.setText(name);
    }

    /**
     * Restores the base size only when the ante label differs from it. With a base of 12, a label
     * shrunk to 11 goes back to 12, and a label already at 12 is left alone.
     */
    public void growFont() {
        if (anteLabel.getFont().getSize() != fontSize) {
            Font f = anteLabel.getFont().deriveFont(fontSize);
            anteLabel.setFont(f);
        }
    }

    /**
     * Same restore as growFont, for the next-level ante label, using the base size captured from
     * the current-level ante layout.
     */
    public void growFont2() {
        if (nextLevelInfo.getFont().getSize() != fontSize) {
            Font f = nextLevelInfo.getFont().deriveFont(fontSize);
            nextLevelInfo.setFont(f);
        }
    }

    /**
     * Shrinks by exactly one point only while the label is at the base size, so repeated calls
     * stop at base minus one: 12 goes to 11, and the next call changes nothing.
     */
    public void shrinkFont() {
        if (anteLabel.getFont().getSize() == fontSize) {
            Font smaller = anteLabel.getFont().deriveFont(fontSize - 1);
            anteLabel.setFont(smaller);
        }
    }

    /**
     * Same one-step shrink as shrinkFont, applied to the next-level ante label.
     */
    public void shrinkFont2() {
        if (nextLevelInfo.getFont().getSize() == fontSize) {
            Font smaller = nextLevelInfo.getFont().deriveFont(fontSize - 1);
            nextLevelInfo.setFont(smaller);
        }
    }
}
