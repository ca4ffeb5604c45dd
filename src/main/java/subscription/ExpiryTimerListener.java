package subscription;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls expireOld on schedule. Does not do anything else.
 */
class ExpiryTimerListener implements ActionListener {
	private LobbySubscriptionService service;
	
	ExpiryTimerListener(LobbySubscriptionService service) {
		this.service = service;
	}

	/**
	 * Runs once per timer tick; the period is set by LobbySubscriptionService.
	 */
	public void actionPerformed(ActionEvent e) {
		service.expireOld();
	}
}
