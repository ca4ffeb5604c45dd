package app.adapter;

import app.payment2.ClientVersion;
import app.payment2.ProtocolVersion;
import messaging.EventBus;
import app.log.Logger2;

import java.util.Date;

import javax.swing.Timer;

/**
 * Manages the retry timer.
 */
public class RegistrationPoller
{
	private EventBus messageQueue;
	private long pollInterval; // passed in constructor
	/**
	 * -1 means no poll is scheduled. Any other value is the epoch-millisecond time after which a
	 * poll is due.
	 */
	private long lastPollTime = -1; // No poll is scheduled.


	public RegistrationPoller(long pollIntervall)
	{
		pollInterval = pollIntervall;
		Timer pollingTimer;

		// The repeating Swing timer checks every 5000 ms, on the Swing event thread, so a due poll
		// is sent up to about five seconds late.
		pollingTimer = new Timer(5000, new PollTimerListener(this));
		pollingTimer.setRepeats(true);
		pollingTimer.start();
	}

	/**
	 * Sets the message queue used to send the status requests.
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


	/**
	 * Schedules a retry for the registration status polling.
	 * 
	 * @param time		The time in ms from which one poll interval is counted.
	 */
	public synchronized void scheduleRetry(long time)
	{
		// Example: time 1000 with a 30000 ms interval makes the poll due after 31000. A later call
		// replaces the earlier due time.
		this.lastPollTime = time + pollInterval;
		Logger2.getInstance().debug(this, "Registration Service seems down, scheduling a new delayed request for registration status at " + new Date(lastPollTime));
	}

	/**
	 * Checks if a poll is due. A poll is due when a poll is scheduled and
	 * the retry time has passed.
	 * 
	 * @return					True if a poll is due, false otherwise.
	 */
	public synchronized boolean isPollDue()
	{
		// A poll is due only strictly after the due time; a time equal to it is not yet due.
		return (lastPollTime != -1 && System.currentTimeMillis() > lastPollTime);
	}

	/**
	 * Sends both status requests.
	 */
	public synchronized void pollAll()
	{
		// Both requests go out under one lock, so a scheduleRetry from another thread cannot land
		// between them and be cleared.
		pollRegistration();
		pollTournamentStatus();
	}
	
	/**
	 * Sends a status request and clears the scheduled poll.
	 */
	public synchronized void pollRegistration()
	{
		ClientVersion request = new ClientVersion();
		// setMessageQueue must have been called first.
		messageQueue.post(request);
		this.lastPollTime = -1;
		Logger2.getInstance().debug(this, "Polled for tour & sng registration status.");
	}
	
	/**
	 * Sends a status request and clears the scheduled poll.
	 */
	public synchronized void pollTournamentStatus()
	{
		ProtocolVersion request = new ProtocolVersion();
		messageQueue.post(request);
		this.lastPollTime = -1;
		Logger2.getInstance().debug(this, "Polled for tour & sng registration status.");
	}
}
