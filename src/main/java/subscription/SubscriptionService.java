package subscription;

import app.lobby.actions.QueryInterestHandler;
import app.lobby5.LobbyId;

import lobby4.LobbySubscription;

import java.util.Set;

/**
 * Keeps track of the lobby subscriptions and notifies listeners when
 * subscriptions are removed.
 */
public interface SubscriptionService {
	
	/**
	 * Registers a listener for removed subscriptions.
	 * 
	 * @param requestor
	 */
	public void addListener(QueryInterestHandler requestor);

	/**
	 * Makes the given subscriptions active; those that are not yet
	 * subscribed are sent out.
	 * 
	 * @param lobbySubscriptions
	 */
	public void subscribe(Set lobbySubscriptions);

	/*
	 * Lets subscription service send out the request for the updates.
	 */
	public void resubscribeAll();

	/**
	 * Returns true if the subscription is already set up.
	 * 
	 * @param lobbySubscription
	 * @return boolean
	 */
	public boolean isSubscribed(LobbySubscription lobbySubscription);
	
	/**
	 * Returns the lobby given when the service was created.
	 */
	public LobbyId getLobby();

	/**
	 * Moves the active subscriptions to the passive list, stamped with the current time.
	 */
	public void passivate();
	
	/**
	 * Stops the periodic expiry check. After that, passive entries leave only through the limit.
	 */
	public void cancelTimer();
}
