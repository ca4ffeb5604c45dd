/*
 * Proxy that, once observe is called, sets a ServiceMessageListener bound to this proxy on the
 * client's ticket-notification subscription. It identifies itself with the application session id.
 */
package app.game;

import app.payment2.Login;
import messaging.EventBus;
import messaging.SettingsHolder;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.GfpClient;
import app.log.Logger2;
import app.sessions.SessionId;

public class TicketObserver extends AbstractProxy
{

	static final ClientKey TICKET_TOPIC = new ClientKey("ticket-notification");
	private GfpClient client;

	public TicketObserver(GfpClient client,
			EventBus sendBus) {
		super(sendBus);
		this.client = client;
	}

	public void observe(Login login) {
		Logger2.getInstance().debug(this, "Observing tickets.");
		// Each call sets a new listener on the same subscription.
		client.getSubscription(TICKET_TOPIC).setStreamListener(new ServiceMessageListener(this));
	}

	public SettingsHolder getSourceId() {
		return new SettingsHolder(SessionId.application());
	}
}
