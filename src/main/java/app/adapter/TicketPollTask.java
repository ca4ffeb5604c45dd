/*
 * Timer task that posts one ServerVersion request on the poller's event bus and logs it; it does
 * not reschedule itself.
 */
package app.adapter;

import app.payment2.ServerVersion;
import app.log.Logger2;

import java.util.TimerTask;

class TicketPollTask extends TimerTask
{
	final TicketPoller poller;

	TicketPollTask(TicketPoller poller)
	{
		this.poller = poller;
	}

	@Override
	public void run()
	{
		ServerVersion message = new ServerVersion();
		poller.messageQueue.post(message);
		Logger2.getInstance().debug(this, "Polled for tickets.");
	}
}
