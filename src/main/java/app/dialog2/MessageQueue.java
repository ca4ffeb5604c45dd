/*
 * Queues message holders and shows them one at a time. Enqueueing while inactive shows the message
 * at once. Closing shows the next message, or deactivates when none remain.
 */
package app.dialog2;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.message.NamedPlayerMessage;
import events.ValueHolder;

import java.util.LinkedList;

public class MessageQueue extends BaseController
{
private LinkedList queue = new LinkedList();
private ValueHolder current;
MessageQueue(VisibilityListener visibility) { super(visibility); }

public void enqueue(final ValueHolder holder)
{
queue.add(holder);
// While a message is showing, new ones wait until onClosed.
if (!isActive()) showNext();
}

private void showNext()
{
final Object currentObject = queue.poll();
current = (ValueHolder) currentObject;
setActive3(true);
onActivate();
}

void onClosed()
{
if (queue.isEmpty())
{
setActive3(false);
return;
}
showNext();
}

public NamedPlayerMessage currentMessage()
{
// With no current holder an empty message is returned, so callers need no null check.
return current != null ? current.getValue() : new NamedPlayerMessage("");
}
}
