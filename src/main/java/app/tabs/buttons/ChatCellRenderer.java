/*
 * Renders every chat list row through one shared panel, with a sender label on the west and a
 * wrapping text area in the center; the panel is reconfigured on each call and returned for every
 * cell. Each message takes one of three layouts. Emphasized card group messages become a strip of
 * small card images with an optional badge. Text equal to the formatted star-player login notice
 * for its own sender becomes a banner drawn over a configured background. Everything else is laid
 * out as wrapped text whose height is rounded to whole lines measured from the list's font
 * metrics.
 */
package app.tabs.buttons;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.text.DefaultCaret;

import app.card.CardList;
import app.client2.ClientUserInfo;
import app.client2.GameModel;
import app.client2.StarPlayerRepository;
import app.gfx.ImageElement;
import app.gfx.Style2;
import app.gfx.TextFont;
import app.messages2.CardGroupMessage;
import app.messages2.GameMessage;
import app.messages2.MessageStyle;
import app.table3.CardImageCache;
import app.tabs.keys.TextWidget;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

/**
 * List cell renderer for chat messages. Card group messages are shown as a row of card images, star player login
 * notices as a rendered banner, and all other messages as wrapped text with an optional sender label.
 */
public class ChatCellRenderer extends ImageIconCellRenderer implements ListCellRenderer
{
    /**
     * Shows the sender name, the card strip or the banner, depending on the layout chosen for the
     * message.
     */
    private ToggleBackgroundLabel iconLabel;

    private NamedTextArea messageArea;

    /**
     * The single component returned for every row, so each branch must reset the text, icon and
     * sizes left by the previous row.
     */
    private JPanel panel = new JPanel();

    /**
     * Row width minus the 2 pixel left border and the 3 pixel east spacer; for width 300 it is
     * 295.
     */
    private int contentWidth;

    /**
     * Recomputed for text rows from the list's font metrics; the initial value is only used before
     * the first text row.
     */
    private int lineHeight = 20;

    /**
     * Badge drawn between the two card groups; it is null from the shorter constructor, where
     * emoteLookup is null too, so the card layout is never chosen there.
     */
    private ImageElement badgeFace;

    private Map styles;

    private Color textColor;

    /**
     * When null, emphasized messages fall through to the other layouts.
     */
    private CardImageCache emoteLookup;
    private int textWidth, fullWidth;
    /**
     * Mutable sizes reused across calls; iconSize is resized in place before each
     * setPreferredSize.
     */
    private Dimension narrowSize, wideSize, zeroSize, iconSize;

    private ConfigDefinitions gameContext;

    public ChatCellRenderer(double width, Map styles, Color firstColor, ImageElement unselectedFace,
            ImageElement selectedFace, ConfigDefinitions gameContext, GameModel gameModel, MessageProvider messageFactory, int maxTextWidth)
    {
        this(width, styles, firstColor, unselectedFace, selectedFace, null, null, gameContext, gameModel, messageFactory, maxTextWidth);
    }

    public ChatCellRenderer(double width, Map styles, Color firstColor, ImageElement unselectedFace,
            ImageElement selectedFace, ImageElement badgeFace, CardImageCache emoteCache, ConfigDefinitions gameContext,
            GameModel gameModel, MessageProvider messageFactory, int maxTextWidth)
    {
        super(unselectedFace.getImage(), selectedFace.getImage(), gameModel);

        this.contentWidth = (int) width - 2 - 3;
        this.styles = styles;
        this.textColor = firstColor;
        this.badgeFace = badgeFace;
        this.emoteLookup = emoteCache;
        this.messageFactory = messageFactory;
        this.maxTextWidth = maxTextWidth;

        panel.setLayout(new BorderLayout());

        iconLabel = new ToggleBackgroundLabel();
        messageArea = new NamedTextArea("GPI|Chat right-side");

        iconLabel.setOpaque(false);
        iconLabel.setVerticalAlignment(SwingConstants.NORTH);

        messageArea.setOpaque(false);
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        // A caret that never updates keeps text changes from moving the caret or scrolling the
        // area.
        DefaultCaret caret = new DefaultCaret();
        caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
        messageArea.setCaret(caret);

        panel.add(iconLabel, "West");
        panel.add(messageArea, "Center");
        panel.setOpaque(true);
        // The 2 pixel left border here and the 3 pixel spacer below are the widths subtracted in
        // contentWidth.
        panel.setBorder(new EmptyBorder(0, 2, 0, 0));
        JPanel sizer = new JPanel();
        sizer.setOpaque(false);
        sizer.setPreferredSize(new Dimension(3, 1));
        panel.add(sizer, "East");

        // text width next to the 80 pixel sender label, and the full width for info messages
        textWidth = contentWidth - 80 - 15;
        // Only the width matters when the wrapping text area computes its height. For contentWidth
        // 295 the text gets 200 pixels and full-width rows get 280.
        narrowSize = new Dimension(textWidth, 100);
        fullWidth = contentWidth - 15;
        wideSize = new Dimension(fullWidth, 100);

        // Collapses whichever of the label or the text area a layout does not use.
        zeroSize = new Dimension(1, 1);
        iconSize = new Dimension(1, 1);

        this.gameContext = gameContext;
        // Either value may be null; isStarPlayer and isOwnName then answer false.
        starPlayers = gameModel.getStarPlayers();
        playerProfile = gameModel.getClientUserInfo();
    }

    /**
     * Builds the component for the given chat message; info-style messages use the full width, other messages leave
     * room for the sender label.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus)
    {
        // The list must hold GameMessage values, and every style they use needs a StyledColor
        // entry in styles.
        GameMessage message = (GameMessage) value;
        MessageStyle style = message.getStyle();

        StyledColor sc = (StyledColor) styles.get(style);
        Style2 messageStyle = sc.getStyle();
        panel.setBackground(sc.getColor());
        messageArea.setForeground(messageStyle.getTextColor());
        iconLabel.setForeground(messageStyle.getTextColor());

        TextFont messageFont = messageStyle.getFont();
        Font font2 = messageFont.getFont();
        // Re-derives the font with only its italic or only its bold style, so a bold italic font
        // keeps italic alone; plain fonts pass through unchanged.
        if (font2.isItalic())
        {
            font2 = font2.deriveFont(Font.ITALIC);
        } else if (font2.isBold())
        {
            font2 = font2.deriveFont(Font.BOLD);
        }

        iconLabel.setFont(font2);
        iconLabel.setHighlighted(messageFont.isAntialiased());

        messageArea.setFont(font2);
        messageArea.setHighlighted(messageFont.isAntialiased());

        // Cleared first because the shared label may still carry the previous row's icon.
        iconLabel.setIcon(null);

        if (message.isEmphasized() && emoteLookup != null)
        {
            // Emphasized messages are expected to be CardGroupMessage instances; any other type
            // fails this cast.
            CardGroupMessage coll = (CardGroupMessage) message;
            iconLabel.setText("");
            messageArea.setText("");

            List cards = loadEmotes(coll.getCards());
            List otherCards = loadEmotes(coll.getOtherCards());

            ImageIcon mapIcon = buildIcon(cards, coll.getCardFlags(), otherCards, coll.getOtherFlags(), badgeFace);
            iconLabel.setIcon(mapIcon);

            // The label is sized to the image plus 2 pixels of height, and the text area is
            // collapsed so only the image shows.
            iconSize.setSize(mapIcon.getIconWidth(), mapIcon.getIconHeight() + 2);
            iconLabel.setPreferredSize(iconSize);
            messageArea.setSize(zeroSize);
        } else if (isStarPlayer(message.getSender()) && message.getText().equals(buildNameText(message.getSender())))
        {
            // Reached when the text equals the localized login notice formatted with the sender's
            // own name.
            iconLabel.setText("");
            messageArea.setText("");

            Image bgImage = gameContext.commonDefs.uiRoot.additionalContentPanel.chat.starPlayerAnnouncementBackground.image;
            TextWidget textDef = gameContext.commonDefs.uiRoot.additionalContentPanel.chat.starPlayerAnnouncementText;

            // The label's default icon is drawn beside the centered notice text.
            Icon headIcon = new ImageIcon(
                    renderIconLabel(bgImage, getDefaultIcon().getImage(), message.getSender(), textDef));
            iconLabel.setIcon(headIcon);

            iconSize.setSize(headIcon.getIconWidth(), headIcon.getIconHeight() + 2);
            iconLabel.setPreferredSize(iconSize);
            messageArea.setSize(zeroSize);
        } else
        {
            // getGraphics returns null while the list is not displayable, in which case a fixed 12
            // pixel line height is used. Otherwise the context it creates is disposed after
            // measuring.
            Graphics2D graphics = (Graphics2D) list.getGraphics();
            lineHeight = graphics != null ? graphics.getFontMetrics(messageArea.getFont()).getHeight() + 2 : 12;
            if (graphics != null)
            {
                graphics.dispose();
            }

            MessageStyle messageStyle2 = message.getStyle();
            final String text = message.getText();

            messageArea.setText(text);

            // These informational styles take the full width with no sender label.
            if (messageStyle2.equals(MessageStyle.STARTING_HAND_STYLE)
                    || messageStyle2.equals(MessageStyle.TOURNAMENT_BREAK_STYLE)
                    || messageStyle2.equals(MessageStyle.TOURNAMENT_HBH_STYLE)
                    || messageStyle2.equals(MessageStyle.GAMEINFO_MESSAGE_STYLE)
                    || messageStyle2.equals(MessageStyle.LEVEL_UP_STYLE)
                    || messageStyle2.equals(MessageStyle.CLIENT_INFO_STYLE)
                    || messageStyle2.equals(MessageStyle.TOUR_FINISHED_STYLE)
                    || messageStyle2.equals(MessageStyle.ADDON_INFO_STYLE))
            {
                // Sizing to the target width first makes the wrapping text area report the height
                // of its wrapped lines.
                messageArea.setSize(wideSize);
                Dimension pref = messageArea.getPreferredSize();
                // Rounds the height up to whole lines: a preferred height of 37 with lineHeight 16
                // gives ceil(2.31) = 3 lines, or 48 pixels.
                int lines = (int) Math.ceil(pref.getHeight() / lineHeight);
                int h2 = lines * lineHeight;
                pref.setSize(fullWidth, h2);

                messageArea.setSize(pref);
                iconLabel.setPreferredSize(zeroSize);
                iconLabel.setText("");
            } else
            {
                // Same rounding as above, but at the narrower width beside the label.
                messageArea.setSize(narrowSize);
                Dimension pref = messageArea.getPreferredSize();
                int lines = (int) Math.ceil(pref.getHeight() / lineHeight);
                int h2 = lines * lineHeight;
                pref.setSize(textWidth, h2);

                messageArea.setSize(pref);

                // The sender label is 80 pixels wide, matching the width reserved in textWidth,
                // and one line high.
                iconSize.setSize(80, lineHeight);
                iconLabel.setPreferredSize(iconSize);

                if (message.hasSender())
                {
                    String nameText = message.getSender();
                    iconLabel.setText(nameText);
                    // The user's own name gets the alternate icon and a star player's name the
                    // default icon; other names stay icon-free after the reset above.
                    if (isOwnName(nameText))
                    {
                        iconLabel.setIcon(getAltIcon(false));
                    } else if (isStarPlayer(nameText))
                    {
                        iconLabel.setIcon(getDefaultIcon());
                    }
                } else
                {
                    iconLabel.setText("");
                }
                // Overrides the style color set earlier, so sender labels use the constructor's
                // first color.
                iconLabel.setForeground(textColor);
            }
        }

        return panel;
    }

    private boolean isStarPlayer(String name)
    {
        if (starPlayers == null)
        {
            return false;
        }
        return starPlayers.hasPlayer(name);
    }

    private boolean isOwnName(String nameText)
    {
        if (playerProfile == null)
        {
            return false;
        }
        // Exact, case-sensitive comparison with the current nickname.
        return nameText.equals(playerProfile.getNickName());
    }

    private ImageIcon buildIcon(List cards, List flags, List otherCards, List otherFlags, ImageElement badgeFace)
    {
        // totalWidth is at least 1, even for an empty list.
        final int allCardsWidth = totalWidth(cards);

        // Without trailing cards only the first group is drawn, with no badge. In that case cards
        // must be non-empty, because its first image sets the height.
        if (otherCards.size() == 0)
        {
            return new ImageIcon(renderSymbols(cards, flags, allCardsWidth));
        } else
        {
            int totalWidth;
            if (allCardsWidth > 0 && otherCards.size() > 0)
            {
                // The 10 extra pixels are added on top of the badge width when the canvas is
                // sized.
                totalWidth = allCardsWidth + 10;
            } else
            {
                totalWidth = allCardsWidth;
            }
            return new ImageIcon(renderWithIcon(cards, flags, otherCards, otherFlags, badgeFace, totalWidth));
        }
    }

    private BufferedImage renderSymbols(List cards, List flags, final int allCardsWidth)
    {
        // The height comes from the first card; with 3 cards 20 pixels wide the width is 1 + 3 *
        // 21 = 64.
        BufferedImage buf = new BufferedImage(allCardsWidth, ((BufferedImage) cards.get(0)).getHeight(),
                BufferedImage.TYPE_INT_ARGB);

        Graphics2D g2 = buf.createGraphics();

        drawSymbols(cards, flags, g2, 1, buf);

        g2.dispose();
        return buf;
    }

    private BufferedImage renderWithIcon(List cards, List flags, List otherCards, List otherFlags, ImageElement badgeFace,
            final int allCardsWidth)
    {
        Image badgeImage = badgeFace.getImage();

        // The canvas height is the badge height, and each card group is centered vertically in it.
        BufferedImage buf = new BufferedImage(badgeImage.getWidth(null) + allCardsWidth, badgeImage.getHeight(null),
                BufferedImage.TYPE_INT_ARGB);

        Graphics2D g2 = buf.createGraphics();

        // drawSymbols returns the group width rather than an end position. For 3 cards 20 pixels
        // wide, the badge lands at x 64, one pixel after the last card ends, and the trailing
        // group starts at 64 + 15 = 79.
        int lastSymbolX = drawSymbols(cards, flags, g2, 1, buf);

        // Draw badge
        int iconX = drawIconAt(badgeImage, g2, lastSymbolX);

        // Draw emote suffix
        drawSymbols(otherCards, otherFlags, g2, iconX, buf);

        g2.dispose();
        return buf;
    }

    private int drawIconAt(Image badgeImage, Graphics2D g2, int lastSymbolX)
    {
        g2.drawImage(badgeImage, lastSymbolX, 0, null);
        // The next group starts 15 pixels after the badge's left edge, whatever the badge's width.
        return lastSymbolX + 15;
    }

    /**
     * Draws the cards one pixel apart from initialSymbolX, stepping by the first card's width,
     * then restores the caller's composite. flags needs an entry for each card.
     */
    private int drawSymbols(List cards, List flags, Graphics2D g2, final int initialSymbolX, BufferedImage buf)
    {
        int lastSymbolX = initialSymbolX;
        final Composite savedComposite = g2.getComposite();
        if (cards.size() > 0)
        {
            // All cards share the first card's vertical offset.
            int firstY = centerOffset(buf, (BufferedImage) cards.get(0));

            for (int i = 0; i < cards.size(); i++)
            {
                BufferedImage symbol = (BufferedImage) cards.get(i);
                // A false flag draws the card at half opacity; true or null draws it opaque.
                g2.setComposite(opacityComposite((Boolean) flags.get(i)));
                g2.drawImage(symbol, lastSymbolX + symbolWidth(i, symbol), firstY, null);
            }
        }
        g2.setComposite(savedComposite);
        // Returns the group width from totalWidth, independent of initialSymbolX.
        return totalWidth(cards);
    }

    private int centerOffset(BufferedImage firstEmotePanel, BufferedImage iconImage)
    {
        // A 30 pixel canvas and a 20 pixel card give offset 5. In renderSymbols the canvas is the
        // first card's height, so the offset is 0.
        return (firstEmotePanel.getHeight() - iconImage.getHeight()) / 2;
    }

    private int totalWidth(List cards)
    {
        // One leading pixel, plus one card width and a 1 pixel gap per card, all based on the
        // first card's width.
        int width = 1;
        if (cards.size() > 0)
        {
            width += symbolWidth(cards.size(), (BufferedImage) cards.get(0));
        }
        return width;
    }

    private int symbolWidth(int index, BufferedImage symbol)
    {
        // The x offset of a card index: with 20 pixel cards, index 2 gives 2 * 21 = 42.
        return index * (1 + symbol.getWidth());
    }

    private AlphaComposite opacityComposite(Boolean cardFlag)
    {
        return AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacityValue(cardFlag));
    }

    private float opacityValue(Boolean cardFlag)
    {
        return cardFlag == null || cardFlag.booleanValue() ? 1.0f : 0.5f;
    }

    private  List loadEmotes(CardList coll)
    {
        List out = new ArrayList();
        for (int i = 0; i < coll.size(); i++)
        {
            // Each card maps to its small image from the emote cache, in list order, so flags line
            // up by index.
            out.add(emoteLookup.getSmallCardImage(coll.get(i)));
        }
        return out;
    }

    private StarPlayerRepository starPlayers;

    private ClientUserInfo playerProfile;

    private MessageProvider messageFactory;
    private final int maxTextWidth;

    /**
     * Builds the formatted login notice for a name; getListCellRendererComponent compares chat
     * text with it to spot star-player logins.
     */
    private String buildNameText(String playerName)
    {
        Message builder = getMessage(TranslationKey.CHAT_STARPLAYER_LOGGED_IN_MESSAGE).copy();
        builder.addParam(playerName);
        return builder.format();
    }

    /**
     * Renders the card image with the text widget's message for the given player centered on it and the icon drawn
     * left of the text.
     */
    private BufferedImage renderIconLabel(Image cardImage, Image iconImage, String avatarUrl, TextWidget textWidget)
    {
        // The banner is maxTextWidth minus 15 and 3 pixels wide, and as tall as the background
        // image.
        final int width = maxTextWidth - 15 - 3;
        final int height = cardImage.getHeight(null);

        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

        Graphics2D g2 = bufferedImage.createGraphics();
        g2.drawImage(cardImage, 0, 0, null);

        // The widget's string key is passed as both arguments, and the sender name, passed in as
        // avatarUrl, fills the message parameter.
        Message builder = messageFactory.create(textWidget.stringKey, textWidget.stringKey);
        builder.addParam(avatarUrl);
        String text = builder.format();

        FontRenderContext renderContext = g2.getFontRenderContext();
        FontMetrics metrics = g2.getFontMetrics(textWidget.textType.font);
        LineMetrics line = textWidget.textType.font.getLineMetrics(text, renderContext);
        int w = metrics.stringWidth(text);
        int h = (int) line.getAscent();
        // Centers the text: with width 300, text width 100, height 40 and ascent 12, it starts at
        // x 100 on baseline 26.
        int x = (width - w) / 2;
        int y = (height + h) / 2;

        // The icon ends 2 pixels left of the text and is centered vertically.
        g2.drawImage(iconImage, x - iconImage.getWidth(null) - 2, (height - iconImage.getHeight(null)) / 2, null);

        g2.drawString(text, x, y);

        g2.dispose();
        return bufferedImage;
    }

    public Message getMessage(TranslationKey titleKey)
    {
        return messageFactory.get(titleKey);
    }

}
