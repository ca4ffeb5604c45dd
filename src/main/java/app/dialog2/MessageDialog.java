/*
 * Swing panel showing a titled message with an OK button, laid out from the SystemMessageDialog
 * part of the config. open must run before setMessage, setOkVisible or setZoom, because it builds
 * the components and stores the config those methods use. Button presses are not handled here;
 * each button's action command is passed to the ActionHandler parent.
 */
package app.dialog2;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.tabs.buttons.NamedTextArea;
import app.ui.system.SystemMessageDialog;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class MessageDialog extends BasePanel implements ActionListener
{
protected ActionHandler parent;
private NamedTextArea messageLabel;
private JButton okButton;
private ConfigDefinitions dialogInfo;

public MessageDialog(final ActionHandler parent, final ComponentBuilder componentBuilder)
{
super(componentBuilder, new DefaultButtonFactory());
this.parent = parent;
}

public void open(final ConfigDefinitions dialogInfo, final boolean isAtTable)
{
this.dialogInfo = dialogInfo;
final SystemMessageDialog dialog = dialogInfo.commonDefs.systemMessageDialog;
// The panel takes the background image's size. With no image observer, an image whose size is not
// yet known reports -1.
this.setSize(dialog.background.image.getWidth(null), dialog.background.image.getHeight(null));
// The lobby and table each have their own configured position.
if (!isAtTable) this.setLocation(dialog.lobbyPos.position);
else this.setLocation(dialog.tablePos.position);
// Smoothing is turned off for this background.
this.setBackgroundImage(dialog.background.image);
this.setSmooth(false);
final JLabel title = this.getComponentBuilder().createBoxLabel(dialog.title);
title.setText(this.translate(TranslationKey.LOBBY_DIALOG_ADMIN_MESSAGE_TITLE).format());
this.add(title);
this.messageLabel = this.getComponentBuilder().createReadOnlyTextArea(dialog.text);
this.add(this.messageLabel);
(this.okButton = this.getComponentBuilder().createButton(dialog.okButton)).setText(this.translate(TranslationKey.DIALOG_OK_CAPTION).format());
// The controller compares against this exact string to close the current message.
this.okButton.setActionCommand("ACTION_OK");
this.okButton.addActionListener(this);
this.add(this.okButton);
}

public void actionPerformed(final ActionEvent actionEvent)
{
// Only the OK button registers this listener, so the cast holds.
final JButton source = (JButton) actionEvent.getSource();
this.parent.onAction(source.getActionCommand());
}

public void setMessage(final String text) { messageLabel.setText(text); }
public void setOkVisible(boolean visible) { okButton.setVisible(visible); }

@Override
public void setZoom(final double factor)
{
// Placement follows the zoom factor across the small, default and large table message locations,
// computed by TransitionMath.
setLocation(TransitionMath.interpolatePoint(dialogInfo.tableDefs.smallTable.messageDialogLocation.position, dialogInfo.tableDefs.messageDialogLocation.position, dialogInfo.tableDefs.largeTable.messageDialogLocation.position, factor));
}
}
