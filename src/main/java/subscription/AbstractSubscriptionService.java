package subscription;

import messaging.EventBus;

import app.lobby.actions.QueryInterestHandler;
import app.lobby5.LobbyId;

import lobby4.LobbySubscription;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the bus requests are posted on, the lobby and the handlers told about removed
 * subscriptions.
 */
public abstract class AbstractSubscriptionService implements SubscriptionService {
	private EventBus connection;
	private LobbyId lobby;
	private Set listeners;

	protected AbstractSubscriptionService(EventBus connection, LobbyId lobby) {
		super();
		this.connection = connection;
		this.lobby = lobby;
		listeners = new HashSet();
	}

	/**
	 * Registers a handler that is notified about removed subscriptions.
	 */
	public void addListener(QueryInterestHandler requestor) {
		// The listener set is a HashSet, so adding the same handler instance twice registers it
		// once.
		listeners.add(requestor);
	}

	public final LobbyId getLobby() {
		return lobby;
	}

	/**
	 * Posts the games view request of each subscription to the connection.
	 */
	protected void sendUnsubscribe(Set allSubscriptions) {
		for (Iterator iterator = allSubscriptions.iterator(); iterator.hasNext();) {
			// Every element must be a LobbySubscription or the cast throws ClassCastException.
			LobbySubscription subscription = (LobbySubscription) iterator.next();
			// Posts one games view request per element.
			connection.post(subscription.createGamesView());
		}		
	}

	/**
	 * Posts the session view request of each removed subscription and
	 * notifies the listeners.
	 */
	protected void removeAndNotify(Set oldSet) {
		assert oldSet != null;
		// All session view requests are posted before any listener is told.
		for (Iterator iterator = oldSet.iterator(); iterator.hasNext();) {
			LobbySubscription subscription = (LobbySubscription) iterator.next();
			connection.post(subscription.createSessionView());
		}		
		for(Iterator lobbyRequestorI = listeners.iterator(); lobbyRequestorI.hasNext();) {
			QueryInterestHandler lobbyRequestor = 
				(QueryInterestHandler)lobbyRequestorI.next();
			// Each listener receives the same set instance, not a copy.
			lobbyRequestor.updateInterest(oldSet);
		}
	}
}
