/*
 * Sends ticket requests on a java.util.Timer background thread. requestTickets posts a Login and
 * then queues an immediate poll, and scheduleRetry queues one delayed poll. setMessageQueue must
 * be called first, because the tasks post through that field.
 */
package app.adapter;

import app.payment2.Login;
import messaging.EventBus;
import app.log.Logger2;

import java.util.Date;
import java.util.Timer;

public class TicketPoller
{
	private Timer timer;
	private long pollInterval;
	EventBus messageQueue;
	
	public TicketPoller(long pollIntervall)
	{
		initialize(pollIntervall);
	}
	
	public void initialize(long pollInterval)
	{
		// Tasks on this one timer run one at a time on its thread.
		this.timer = new Timer("TicketPollingThread");
		this.pollInterval = pollInterval;
	}
	
	public void requestTickets()
	{
		messageQueue.post(new Login());
		pollNow();
	}

	public synchronized void scheduleRetry(long time)
	{
		// The delay is always pollInterval from now; the time argument only feeds the logged retry
		// time.
		timer.schedule(new TicketPollTask(this), pollInterval);
		Logger2.getInstance().debug(this, "Ticket Service seems down, scheduling a new delayed request for tickets at " + new Date(time + pollInterval) + " ms");
	}
	
	public synchronized void pollNow()
	{
		timer.schedule(new TicketPollTask(this), 0);
	}
	
	/**
	 * Sets the message queue used to send the ticket requests.
	 * 
	 * @param pMessageQueuer	The message queuer to set.
	 */
	public synchronized void setMessageQueue(EventBus pMessageQueuer)
	{
		if (pMessageQueuer == null)
		{
			throw new IllegalArgumentException("MessageQueuer must not be null.");
		}
		this.messageQueue = pMessageQueuer;
	}
}
