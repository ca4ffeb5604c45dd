/*
 * Modal component that shows queued player messages in a MessageDialog. The MessageQueue is its
 * state provider. onActivate fills the dialog from the queue's current message and hides OK for
 * private messages. Pressing OK tells the queue the message was closed.
 */
package app.dialog2;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;
import app.message.NamedPlayerMessage;
import definitions.ConfigDefinitions;

public class MessageDialogController extends BaseComponent implements ActionHandler
{
private MessageDialog dialog;
/**
 * The queue is built with this controller as its visibility listener.
 */
private MessageQueue queue = new MessageQueue(this);

public MessageDialogController(boolean isAtTable, ConfigDefinitions dialogInfo, ComponentBuilder componentBuilder)
{
super(true, LAYER_MODAL, componentBuilder.getResources());
this.setState(queue);
this.dialog = new MessageDialog(this, componentBuilder);
// The dialog must be opened before it becomes the window, since open sizes and places it.
this.dialog.open(dialogInfo, isAtTable);
setWindow(dialog);
}

@Override
public void onActivate()
{
final NamedPlayerMessage message = queue.currentMessage();
this.dialog.setMessage(message.getName());
this.dialog.setOkVisible(!message.isPrivate());
}

public void onAction(final String actionCommand)
{
// Any other command is ignored.
if (actionCommand.equals("ACTION_OK")) queue.onClosed();
}

@Override public MessageQueue getStateProvider() { return (MessageQueue) super.getStateProvider(); }
}
