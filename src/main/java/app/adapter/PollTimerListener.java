/*
 * On each Swing timer tick, asks the RegistrationPoller whether a retry is due and, if so, sends
 * both status requests.
 */
package app.adapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PollTimerListener implements ActionListener
{
	final RegistrationPoller poller;

	PollTimerListener(RegistrationPoller poller)
	{
		this.poller = poller;
	}

	public void actionPerformed(ActionEvent e)
	{
		// The check and the poll are two separate synchronized calls on the poller.
		if(poller.isPollDue())
		{
			poller.pollAll();	
		}
	}
}
