package subscription;

import lobby4.LobbySubscription;

import time.TimeFormatterImpl;
import time.Timestamp;

/**
 * Pairs a {@link lobby4.LobbySubscription LobbySubscription} with the
 * timestamp it was passivated at, so that its expiry can be checked. The
 * expiration is managed by
 * {@link subscription.LobbySubscriptionService LobbySubscriptionService}.
 */
public class ExpiringSubscription {
	private LobbySubscription subscription;
	private Timestamp clock;

	public ExpiringSubscription(LobbySubscription subscription, Timestamp clock) {
		super();
		this.subscription = subscription;
		this.clock = clock;
	}

	public LobbySubscription getSubscription() {
		return subscription;
	}

	/**
	 * Expired only when the time from the passivation stamp to sessionClock is strictly greater
	 * than expiryTimeMillis. Exactly equal still counts as live.
	 */
	public boolean isExpired(Timestamp sessionClock, long expiryTimeMillis) {
		return clock.durationTo(sessionClock).getMillis() > expiryTimeMillis;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(subscription.toString());
		builder.append(", expirationTime = ");
		// The time printed is the passivation stamp held in clock.
		builder.append(new TimeFormatterImpl().formatDayMonthTime(clock));
		return builder.toString(); 
	}
}
