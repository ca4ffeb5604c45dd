/*
 * Builds and runs the chat view. buildLayout must run before any other method, because it creates
 * the message list, its scroll pane and the input field that the rest use. The panel height is
 * split into a top bar offset, the scrolling history in the centre and the input field at the
 * bottom. The input starts hidden and disabled until the presenter turns it on. Enter and focus
 * changes reach the presenter as action strings, focus also swaps the placeholder in and out of an
 * empty field, and resizes and moves keep the list scrolled to its end.
 */
package app.chat2;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.gfx.ImageElement;
import app.gfx.Style2;
import app.graphics.GeometryConverter;
import app.messages2.MessageStyle;
import app.tabs.buttons.ChatCellRenderer;
import app.tabs.buttons.ImageTextField;
import app.tabs.buttons.StyledColor;
import app.ui2.SizeInfo;
import definitions.ConfigDefinitions;
import ui.chat.ChatLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 * Chat view with the message history and an input field.
 */
public class ChatPanel extends BasePanel implements ActionListener, ComponentListener, FocusListener {

	private ActionHandler presenter;
	ImageTextField inputField;
	private String placeholder = "";

	private JScrollPane messageScroll;
	private JList messageList;

	public ChatPanel(ActionHandler presenter, ComponentBuilder builder) {
		super(builder, new DefaultButtonFactory());
		this.presenter = presenter;
	}

	public void buildLayout(SizeInfo sizeInfo, ConfigDefinitions config, GameModel model) {

		GeometryConverter converter = this.getComponentBuilder().getLayout();

		ChatLayout def = config.commonDefs.uiRoot.additionalContentPanel;

		this.setBounds(sizeInfo.getBounds());
		this.setPreferredSize(sizeInfo.getSize());
		this.setMinimumSize(sizeInfo.getSize2());
		this.setLayout(new BorderLayout());

		//
		// Top Bar
		//

		int barPixHeight = def.bar.background.image.getHeight(null);

		//
		// Message History
		//

		int message_x = 0;
		int message_y = barPixHeight;
		int message_width = sizeInfo.getWidth();
		// Example: a panel 400 high, a bar image 30 high and an input 40 high give a history 330
		// high starting at y 30.
		int message_height = sizeInfo.getHeight() - ( barPixHeight + def.chat.inputField.size.height);

		Rectangle listBounds = new Rectangle(message_x, message_y, message_width, message_height);

		// Maps each message style to its text style and outline colour for the cell renderer.
		Map<MessageStyle, StyledColor> translation = new HashMap<MessageStyle, StyledColor>();

		Style2 base = converter.toModelStyle(def.chat.text);
		StyledColor chatText = new StyledColor(base, base.getOutlineColor());
		translation.put(MessageStyle.CHAT_MESSAGE_STYLE, chatText);

		Style2 admin = converter.toModelStyle(def.chat.systemNickname);
		StyledColor adminText = new StyledColor(admin, admin.getOutlineColor());
		translation.put(MessageStyle.ADMIN_CHAT_MESSAGE_STYLE, adminText);

		Color bgAlternateColor = def.chat.username.color;

		ImageElement chatText2 = converter.toModelBox(def.chat.starPlayerAnnouncementStarIcon);
		ImageElement chatAdmin2 = converter.toModelBox(def.chat.smileyHappy);

		ChatCellRenderer listRenderer = new ChatCellRenderer(listBounds.getWidth(), translation,
				bgAlternateColor, chatText2, chatAdmin2, config, model, this.isModal(), sizeInfo.getWidth());

		this.messageList = this.getComponentBuilder().createList(listBounds, listRenderer, def.size.fillColor);

		this.messageScroll = this.getComponentBuilder().createBoundedScrollPane(listBounds, messageList, config.commonDefs.verticalScrollbar);
		this.add(messageScroll, BorderLayout.CENTER);

		//
		// Input field
		//

		this.inputField = this.getComponentBuilder().createTextField( def.chat.inputField );
		inputField.addActionListener(this);
		inputField.addFocusListener(this);
		// The field takes the height left below the history, which with the numbers above is 400 -
		// (30 + 330) = 40, the configured input height.
		inputField.setBounds(0,
				(barPixHeight + message_height),
				sizeInfo.getWidth(),
				sizeInfo.getHeight() - (barPixHeight + message_height));

		// The preferred size is pinned to the bounds just set, so BorderLayout SOUTH keeps that
		// height.
		inputField.setPreferredSize(inputField.getSize());
		// The input stays hidden and disabled until the presenter's refreshView enables it.
		inputField.setEnabled(false);
		inputField.setVisible(false);
		inputField.installMouseCursorHandler();
		add(inputField, BorderLayout.SOUTH);

		// The document reads the field's text through this panel, so it is installed only after
		// inputField is assigned.
		LimitedChatDocument doc = new LimitedChatDocument(this);
		inputField.setDocument(doc);

		// Registering as a component listener makes resizes and moves scroll the history to its
		// end.
		this.addComponentListener(this);
	}

	public void setInputEnabled(boolean enabled) {
		inputField.setEnabled(enabled);
	}

	public void setInputVisible(boolean visible) {
		inputField.setVisible(visible);
	}

	public String getInput() {
		return inputField.getText();
	}

	public void clearInput() {
		inputField.setText("");
	}

	/////////////////////////////////////////////////////////////////////
	// Action Command
	/////////////////////////////////////////////////////////////////////

	// Enter pressed in the input field
	public void actionPerformed(ActionEvent ae) {
		presenter.onAction("ACTION_SEND_CHAT");
	}

	private void setInputText(String text) {
		inputField.setText(text);
	}

	public void focusGained(FocusEvent e) {
		// Clears the field only when it holds exactly the placeholder, so typed text survives a
		// focus change.
		if (placeholder.equals(inputField.getText())) {
			setInputText("");
		}
		presenter.onAction("ACTION_FOCUS_GAINED");
	}

	public void focusLost(FocusEvent e) {
		// The placeholder comes back only when the field is empty.
		if (inputField.getText().length() == 0) {
			setInputText(placeholder);
		}
		presenter.onAction("ACTION_FOCUS_LOST");
	}

	public void setPlaceholder(String text) {
		placeholder = text;
		// The placeholder is shown at once and is cleared on the first focus gain.
		setInputText(placeholder);
	}

	public void scrollToBottomIfAtEnd() {
		int bottom = messageList.getLastVisibleIndex();
		int listSize = messageList.getModel().getSize();
		// Scrolls only if the last visible row is the one just before the newest. For example,
		// with 10 rows and row 8 last visible, row 9 is revealed, while a list scrolled further up
		// stays put.
		if (bottom == listSize-2) {
			messageList.ensureIndexIsVisible(listSize - 1);
		}
	}

	public void scrollToBottom() {
		int listSize = messageList.getModel().getSize();
		// Makes the last two rows visible, the newest last, so the newest row ends up in view.
		messageList.ensureIndexIsVisible(listSize-2);
		messageList.ensureIndexIsVisible(listSize-1);
	}

	public void componentResized(ComponentEvent e) {
		scrollToBottom();
	}

	public void componentMoved(ComponentEvent e) {
		scrollToBottom();
	}

	public void componentShown(ComponentEvent e) {
		// pass
	}

	public void componentHidden(ComponentEvent e) {
		// pass
	}

	public void setMessageModel(ListModel historyView) {
		messageList.setModel(historyView);
	}
}
