/*
 * Builds the two-button session-limit panel from the lobby's twoButtonDialog layout and forwards
 * clicks to an ActionHandler. show translates the title and button labels and passes them to
 * layout, which sizes the panel to its background image and adds a title label, a read-only info
 * area and two buttons. The extend button takes the layout's ok slot and quit takes the cancel
 * slot; clicks arrive as "EXTEND" or "QUIT".
 */
package app.sessionlimit;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.tabs.buttons.NamedTextArea;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;
import ui.info.InfoDialogLayout;
import ui3.WindowLayout;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class SessionLimitDialog extends BasePanel implements ActionListener {

	private final ActionHandler listener;
	
	private JButton extendButton;
	private JButton quitButton;
	NamedTextArea infoText;
	
	public SessionLimitDialog(
			ActionHandler listener, ComponentBuilder builder) {
		super(false, builder, new DefaultButtonFactory());
		
		this.listener = listener;
	}

	public void show(ConfigDefinitions lobbyConfiguration) {
		Point location = lobbyConfiguration.lobbyDefs.twoButtonDialog.dialog.position;
		
		String title = translate(
				TranslationKey.PLAYER_SELF_LIMIT_SESSION_TITLE).copy().format();
		String extendButtonLabel = translate(
				TranslationKey.PLAYER_SELF_LIMIT_SESSION_BUTTON_EXTEND).copy().format();
		String quitButtonLabel = translate(
				TranslationKey.PLAYER_SELF_LIMIT_SESSION_BUTTON_QUIT).copy().format();
		
		layout(lobbyConfiguration.lobbyDefs.twoButtonDialog, 
				location, title, extendButtonLabel, quitButtonLabel);
	}
	
	public void layout(InfoDialogLayout layout, Point location,
			String title, String extendButtonLabel, String quitButtonLabel) {
		
//	dialog
		WindowLayout dialogLayout = layout.dialog;
		ImageWidget   backgroundImage = dialogLayout.background;
		TextWidget    titleLabel = dialogLayout.title;

		// Size comes from the image's own dimensions; java.awt.Image returns -1 for either while
		// it is still unknown.
		setSize(backgroundImage.image.getWidth(null),
				backgroundImage.image.getHeight(null));
		setLocation(location);
		setBackgroundImage(backgroundImage.image);
		
//	  title
		JLabel titleChild = getComponentBuilder().createBoxLabel(titleLabel);
		titleChild.setText(title);
		add(titleChild);
		
//	  infoText
		TextWidget infoTextWidget = layout.infoText;
		infoText = getComponentBuilder().createReadOnlyTextArea(infoTextWidget);
		add(infoText);
		
//	  okButton
		extendButton = getComponentBuilder().createButton(layout.okButton);
		// Both buttons share this panel as listener, which is why actionPerformed tells them apart
		// by source.
		extendButton.addActionListener(this);
		extendButton.setText(extendButtonLabel);
		add(extendButton);
		
//	  cancelButton
		quitButton = getComponentBuilder().createButton(layout.cancelButton);
		quitButton.addActionListener(this);
		quitButton.setText(quitButtonLabel);
		add(quitButton);
	}
	
	/**
	 * Valid only after show or layout has run, since infoText is assigned there.
	 */
	public void setInfoText(String text) {
		infoText.setText(text);
	}
	
	/**
	 * Sources are matched by identity against the two buttons; events from any other source are
	 * dropped.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == extendButton) {
			listener.onAction("EXTEND");
		} else if (e.getSource() == quitButton) {
			listener.onAction("QUIT");
		}
	}
	
}
