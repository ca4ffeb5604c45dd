/*
 * Builds a skinned, fixed-size panel with a title, a read-only message area and an optional OK
 * button, and passes button clicks to an ActionHandler as their action command strings. Either
 * showPlayer or showTable must run before setTitle or setMessage, because only layoutComponents
 * creates the components those setters write to. The two show methods take the background, title
 * and button styles from different parts of the configuration, but both use the same dialog
 * position. The owner then fills in the texts through the two setters.
 */
package app.dialog3;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.skin.tournament.TournamentInfoSkin;
import app.tabs.buttons.NamedTextArea;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;
import ui.popup3.AlertDialogPane;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class ActionDialog extends BasePanel implements ActionListener
	{
/* @static @final @declaration */

/* @static @declaration */

/* @attributes */
	protected ActionHandler controller;
	/**
	 * Null until layoutComponents runs, so setTitle throws NullPointerException if it is called
	 * earlier.
	 */
	private JLabel titleLabel;
	private NamedTextArea messageLabel;
	/**
	 * Stays null when showButton is false, so no other code may assume a button exists.
	 */
	private JButton okButton;

/* @constructors */
/*------------------------------------------------------------------------------------------------*/
		public ActionDialog(ActionHandler controller, ComponentBuilder context)
/*------------------------------------------------------------------------------------------------*/
			{
				// The panel always gets its own DefaultButtonFactory instead of one supplied by
				// the caller.
				super(context, new DefaultButtonFactory());
				this.controller = controller;
			}

/* @operations */
/*------------------------------------------------------------------------------------------------*/
		public void showPlayer(ConfigDefinitions skin, boolean showButton)
/*------------------------------------------------------------------------------------------------*/
			{
				// In this variant, every part of the layout comes from the general error dialog
				// skin.
				AlertDialogPane dialogSkin = skin.commonDefs.generalErrorDialog;
				layoutComponents(skin.lobbyDefs.lobby.dialogLocation.position,
													dialogSkin.background, 
													dialogSkin.title, 
													dialogSkin.message,
													dialogSkin.okButton, showButton);
			}

/*------------------------------------------------------------------------------------------------*/
		public void showTable(ConfigDefinitions skin, boolean showButton)
/*------------------------------------------------------------------------------------------------*/
			{
				// Mixes two skins: the background, title and button come from the lobby
				// confirmation skin, while the message style still comes from the general error
				// dialog.
				TournamentInfoSkin tourInfoSkin = skin.lobbyDefs.confirmation;
				AlertDialogPane dialogSkin = skin.commonDefs.generalErrorDialog;
				layoutComponents(skin.lobbyDefs.lobby.dialogLocation.position,
													tourInfoSkin.defaultStyle.background, 
													tourInfoSkin.defaultStyle.title, 
													dialogSkin.message,
													tourInfoSkin.okButton, showButton);
			}

/*------------------------------------------------------------------------------------------------*/
		// implementatie ActionListener interface
		public void actionPerformed(ActionEvent evt)
/*------------------------------------------------------------------------------------------------*/
			{
				// The cast relies on the panel listening only to JButtons; layoutComponents
				// registers it on okButton alone.
				JButton button = (JButton) evt.getSource();
				// The handler receives only the command string, such as ACTION_OK, and not the
				// event.
				this.controller.onAction(button.getActionCommand());
			}

/*------------------------------------------------------------------------------------------------*/
		public void setTitle(String text)
/*------------------------------------------------------------------------------------------------*/
			{
				this.titleLabel.setText(text);
			}

/*------------------------------------------------------------------------------------------------*/
		public void setMessage(String text)
/*------------------------------------------------------------------------------------------------*/
			{
				this.messageLabel.setText(text);
			}

/*------------------------------------------------------------------------------------------------*/
		private void layoutComponents(Point point,
																  ImageWidget background, 
																  TextWidget title, 
																  TextWidget message, 
																  SplitImageButtonSkin okButtonSkin, 
																  boolean showButton)
/*------------------------------------------------------------------------------------------------*/
			{
				// The background image sets the panel size, so a 300 by 200 image gives a 300 by
				// 200 dialog.
				this.setSize(background.image.getWidth(null), background.image.getHeight(null));
				this.setLocation(point);
				this.setBackgroundImage(background.image);
				// Components are created and added on each call, so calling a show method twice
				// adds a second set, and the fields then point only at the newest one.
				this.titleLabel = getComponentBuilder().createBoxLabel(title);
				this.add(this.titleLabel);
				// Texts start empty until the owner sets them.
				this.titleLabel.setText(""); 
				this.messageLabel = getComponentBuilder().createReadOnlyTextArea(message);
				this.add(this.messageLabel);
				this.messageLabel.setText(""); 
				if (showButton)
					{
						this.okButton = getComponentBuilder().createButton(okButtonSkin);
						// The caption is translated, but the action command stays a fixed string
						// that CertificateDialogHost.onAction compares against.
						okButton.setText(super.translate(TranslationKey.DIALOG_OK_CAPTION).format());
						okButton.setActionCommand("ACTION_OK");
						this.okButton.addActionListener(this);
						this.add(this.okButton);
					}
			}
	}
