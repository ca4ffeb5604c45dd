/*
 * Scrolling list of one table's game messages, styled from the theme definitions. build must run
 * once before any other call: it sizes the panel, fills the style map the cell renderer reads, and
 * creates the list, its model and the scroll pane. addMessage appends rows and follows the newest
 * only while the reader is already at the bottom. trimHistory asks the model to drop old rows, and
 * resizing or moving the panel jumps the view to the end.
 */
package poker.table;

import app.client2.GameModel;
import app.gfx.Style2;
import app.gfx.ImageElement;
import app.base.BasePanel;
import app.table3.CardImageCache;
import app.table3.DeckTypeCardImages;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.messages2.CardGroupMessage;
import app.messages2.GameMessage;
import app.messages2.MessageStyle;
import app.tabs.buttons.BoundedIndexListModel;
import app.tabs.buttons.ChatCellRenderer;
import app.tabs.buttons.StyledColor;
import app.tabs.keys.TextWidget;
import app.ui.table3.PokerTablePanel;
import app.ui.scrollbar.TopViewLayout;
import app.ui2.SizeInfo;
import definitions.ConfigDefinitions;
import ui.chat.ChatLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JScrollPane;

public class MessageLogPanel extends BasePanel implements ComponentListener {
    /**
     * Bounded list model holding the GameMessage rows that the list draws through the
     * ChatCellRenderer.
     */
    private BoundedIndexListModel model;
    private CardImageCache imageCache;
    /**
     * Maps each MessageStyle to its StyledColor; this same map instance is handed to the cell
     * renderer, so the styles registered in build are the ones it draws with.
     */
    private Map styles;
    private JScrollPane scrollPane;
    private JList list;

    public MessageLogPanel(DeckTypeCardImages cardImages, ComponentBuilder componentBuilder) {
        super(componentBuilder, new DefaultButtonFactory());
        this.styles = new HashMap();
        this.imageCache = new CardImageCache(cardImages);
    }

    public void build(ConfigDefinitions definitions, SizeInfo sizeInfo, GameModel model, int tableId) {
        ChatLayout chatLayout = definitions.commonDefs.uiRoot.additionalContentPanel;
        PokerTablePanel pokerTablePanel = definitions.tableDefs.userInterface.additionalContentPanel.gamePlayPanel;

        setBounds(sizeInfo.getBounds());
        setPreferredSize(sizeInfo.getSize());
        setMinimumSize(sizeInfo.getSize2());
        setLayout(new BorderLayout());


        // Three backgrounds: the chat fill for most styles, the separator fill for dealer and
        // shown-cards rows, and the alternate fill for the starting-hand row.
        Color chatColor = chatLayout.size.fillColor;
        Color bgColor = pokerTablePanel.separatorLineAndBackground.fillColor;
        Color alternationBgColor = pokerTablePanel.alternateLineAndBackground.fillColor;
        registerStyle(MessageStyle.DEFAULT_MESSAGE_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.GAMEINFO_MESSAGE_STYLE, pokerTablePanel.dealer, bgColor);
        registerStyle(MessageStyle.CLIENT_INFO_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.STARTING_HAND_STYLE, pokerTablePanel.startingHand, alternationBgColor);
        registerStyle(MessageStyle.PLAYER_FOLD_STYLE, pokerTablePanel.fold, chatColor);
        registerStyle(MessageStyle.PLAYER_CALL_STYLE, pokerTablePanel.call, chatColor);
        registerStyle(MessageStyle.PLAYER_BET_STYLE, pokerTablePanel.bet, chatColor);
        registerStyle(MessageStyle.TOURNAMENT_BREAK_STYLE, pokerTablePanel.breakButton, chatColor);
        registerStyle(MessageStyle.TOURNAMENT_HBH_STYLE, pokerTablePanel.handByHand, chatColor);
        registerStyle(MessageStyle.PLAYER_SHOWS_CARDS_STYLE, pokerTablePanel.cardInfo, bgColor);
        registerStyle(MessageStyle.LEVEL_UP_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.PLAYER_MOVED_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.PLAYER_FINISHED_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.PLAYER_FINISHED_WINNINGS_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.PLAYER_ELIMINATED_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.UNCALLED_BET_STYLE, pokerTablePanel.text, chatColor);
        registerStyle(MessageStyle.TOUR_FINISHED_STYLE, pokerTablePanel.dealer, chatColor);
        registerStyle(MessageStyle.ADDON_INFO_STYLE, pokerTablePanel.text, chatColor);


        ImageElement chatTextLabel = getComponentBuilder().getLayout().toModelBox(pokerTablePanel.chatTable);
        ImageElement leftChatTextLabel = getComponentBuilder().getLayout().toModelBox(chatLayout.bar.left);
        ImageElement rightChatTextLabel = getComponentBuilder().getLayout().toModelBox(chatLayout.bottom);
        Color userColor = pokerTablePanel.username.color;
        // All styles are registered above, so the map is complete before the renderer first draws.
        ChatCellRenderer cellRenderer = new ChatCellRenderer(sizeInfo.getWidth(), this.styles, userColor, leftChatTextLabel, rightChatTextLabel, chatTextLabel, this.imageCache, definitions, model, isModal(), tableId);

        int listX = 0;
        // The list starts below the chat bar's background image; a 200-pixel-high panel with a
        // 24-pixel bar image gives a list at y 24, 176 pixels tall.
        int listY = chatLayout.bar.background.image.getHeight(null);
        int listWidth = sizeInfo.getWidth();
        int listHeight = sizeInfo.getHeight() - listY;
        Rectangle listBounds = new Rectangle(listX, listY, listWidth, listHeight);
        Color bgColor1 = chatLayout.size.fillColor;
        this.list = getComponentBuilder().createList(listBounds, cellRenderer, bgColor1);

        this.model = new BoundedIndexListModel();
        this.list.setModel(this.model);

        TopViewLayout tableLayout = definitions.commonDefs.verticalScrollbar;
        // The scroll pane must exist before the fixed cell width is set, because that width
        // subtracts its vertical scroll bar.
        scrollPane = getComponentBuilder().createBoundedScrollPane(listBounds, this.list, tableLayout);
        // The rows take the list's width beside the scroll bar, however wide a card row's image is.
        this.list.setFixedCellWidth(listWidth - scrollPane.getVerticalScrollBar().getPreferredSize().width);

        add(scrollPane, BorderLayout.CENTER);

        // Listening to its own resize and move events keeps the newest row in view after layout
        // changes.
        addComponentListener(this);
    }

    /**
     * Converts the theme text widget into a style, pairs it with the row background and stores it
     * under the key; a repeated key replaces the earlier entry.
     */
    private void registerStyle(MessageStyle key, TextWidget value, Color backColor) {
        Style2 style = getComponentBuilder().getLayout().toModelStyle(value);
        StyledColor styledColor = new StyledColor(style, backColor);
        this.styles.put(key, styledColor);
    }

    /**
     * Needs build first, which creates the model and list. Each appended row is followed by
     * keepLastVisible, so the view tracks the bottom one row at a time.
     */
    public void addMessage(GameMessage message) {

        // A card group message adds its text as a row ahead of the message itself, which the
        // renderer draws as card images: if emphasized, with the sender's name in the show-cards
        // style; otherwise in the message's own style.
        if (message instanceof CardGroupMessage) {
            if (message.isEmphasized()) {
                model.addElement(new GameMessage(message.getSender(), message.getText(), MessageStyle.PLAYER_SHOWS_CARDS_STYLE));
            } else {
                model.addElement(new GameMessage(message.getText(), message.getStyle()));
            }
            // Scrolling after the text row as well means the check for the message row below still
            // finds the view one row short of the end.
            keepLastVisible();
        }

        model.addElement(message);
        keepLastVisible();
    }

    /**
     * Delegates to the bounded model's trimOldest; which rows go is decided there.
     */
    public void trimHistory() {
        model.trimOldest();
    }



    /**
     * Sets the scroll value to its maximum; the range model clamps that to maximum minus the
     * visible extent, which is the bottom.
     */
    private void scrollToBottom() {
        scrollPane.getVerticalScrollBar().getModel().setValue(scrollPane.getVerticalScrollBar().getModel().getMaximum());
    }

    /**
     * Follows new rows only when the reader was at the end: with 10 rows after an add, a last
     * visible index of 8 means the old last row was shown, so row 9 is scrolled in; a reader
     * scrolled higher sees no jump.
     */
    private void keepLastVisible() {
        int lastVisibleIndex = list.getLastVisibleIndex();
        int listSize = list.getModel().getSize();
        if (lastVisibleIndex == listSize - 2)
            list.ensureIndexIsVisible(listSize - 1);
    }

    /**
     * Both resize and move jump to the bottom, whatever the reader's scroll position was.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        scrollToBottom();
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        scrollToBottom();
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    @Override
    public void componentHidden(ComponentEvent e) {
    }

    /**
     * Repaints all rows in place; the model and scroll position stay as they are.
     */
    public void refresh() {
        this.list.repaint();
    }
}
