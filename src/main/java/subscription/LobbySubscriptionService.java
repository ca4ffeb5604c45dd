package subscription;

import messaging.EventBus;

import app.lobby5.LobbyId;
import app.log.Logger2;

import crash.report.CrashReporter;

import lobby4.LobbySubscription;

import time.Timestamp;

import timers.Cancellable;
import timers.Clock;
import timers.TimerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Keeps a limited number of subscriptions. <p>
 * 
 * Keeps two lists of subscriptions: <ol>
 * <li>Active subscriptions - those of the latest subscribe() call;
 * <li>Passive subscriptions - earlier ones, each with the time it was
 * passivated.
 * </ol> <p>
 * 
 * A subscription that matches one in the passive list is promoted to the 
 * active list. The previous active subscriptions are put at the top of
 * the passive list. <p>
 * 
 * The top of the passive list is the most recently used, and the
 * bottom is the least used. Subscriptions are evicted from the bottom when the
 * limit is exceeded or when they have expired.
 */
public class LobbySubscriptionService extends AbstractSubscriptionService {
	/**
	 * maximum number of subscriptions kept
	 */
	private int limit;
	/**
	 * currently active subscriptions
	 */
	private Set activeSet = new HashSet();
	/**
	 * passive subscriptions, most recently used first
	 */
	private LinkedList passiveSet = new LinkedList();
	/**
	 * Source of the current millis, used both to stamp passivation and to test expiry.
	 */
	private Clock sessionProvider;
	/**
	 * time in millis after which a passive subscription is evicted
	 */
	private long expiresAfter;
	/**
	 * expiry check period in millis
	 */
	private int timerPeriod = 1000;
	/**
	 * repeating expiry check
	 */
	private Cancellable timer;
	private CrashReporter scheduler;

	public LobbySubscriptionService(
			EventBus connection, 
			LobbyId lobby,
			int limit,
			long expiryTimeout,
			Clock sessionProvider,
			TimerFactory timerFactory,
			CrashReporter scheduler){
		super(connection, lobby);
		this.limit = limit;
		this.sessionProvider = sessionProvider;
		this.expiresAfter = expiryTimeout;
		Logger2.getInstance().debug(
				this,
				"Creating LobbySubscriptionService. Lobby:" + lobby
					+ " limit:" + limit + 
					" expiresAfter:" + expiryTimeout + " millis.");
		// Expiry checks start at construction, every 1000 ms, and run until cancelTimer is called.
		this.timer = timerFactory.startRepeating(
				timerPeriod, new ExpiryTimerListener(this));
		this.scheduler = scheduler;
	}

	/**
	 * Trims the set to the limit, passivates the previous active
	 * subscriptions, makes the given set active and sends out the new ones.
	 */
	public void subscribe(Set set) {
		// Built up front but logged only when the set exceeds the limit.
		String errorMsg = "Cannot subscribe on " + set.size()
				+ "queries. Limit is:" + limit + " lobbyId: " + getLobby() ;
		
		if(set.size() > limit) {
			Logger2.getInstance().error(this, errorMsg);

			// Works on a copy so the caller's set is untouched. It drops set.size() - limit
			// elements in iteration order. For example, 12 with a limit of 10 drops 2.
			Set mutatedSet = new HashSet();
			mutatedSet.addAll(set);

			Set discardedSet = new HashSet();
			Iterator iter = mutatedSet.iterator();
			for (int i = 0; i < set.size() - limit; i++) {
				discardedSet.add((LobbySubscription) iter.next());
			}
			mutatedSet.removeAll(discardedSet);

			set = mutatedSet;
			Logger2.getInstance().error(this, "Ignored the following subscriptions: " +
					discardedSet );
		}
		
		// Computed before active or passive change, so only subscriptions held in neither count as
		// new and get posted.
		Set newSubscriptionSet = newSubscriptions(set);
		// Entries that stay active are taken out first, so passivateActive does not also stamp
		// them as passive. They return at the addAll below.
		activeSet.removeAll(set);
		// A reused entry leaves the passive list so it is not held twice.
		promoteToActive(set);

		// move the remaining active set to passive set.
		passivateActive();
		activeSet.addAll(set);
		
		// if results > limit remove excess from the bottom
		int size = activeSet.size() + passiveSet.size();

		// After trimming, active holds at most limit entries, so the excess never exceeds the
		// passive count. For example, with a limit of 10, 4 active and 9 passive, the 3 oldest
		// passive entries are dropped.
		if(size > limit && !passiveSet.isEmpty()) {
			flushExcess(size);
		}
		
		if (Logger2.isDebugEnabled(this)) {
			Logger2.getInstance().debug(this, "new subscriptions: " + newSubscriptionSet);
		}
		// Only new subscriptions are posted; promoted ones are not sent again.
		sendUnsubscribe(newSubscriptionSet);
	}

	/**
	 * Moves all active subscriptions to the top of the passive set. 
	 */
	private void passivateActive() {
		// One stamp for the whole batch. The entries go on top, in the set's iteration order among
		// themselves.
		Timestamp sessionTime = new Timestamp(sessionProvider.currentMillis());
		for(Iterator iter = activeSet.iterator(); iter.hasNext();) {
			LobbySubscription element = (LobbySubscription)iter.next();
			passiveSet.addFirst(new ExpiringSubscription(element, sessionTime));
			if (Logger2.isDebugEnabled(this)) {
				Logger2.getInstance().debug(this, "passivating: " + element);
			}
		}
		activeSet.clear();
	}

	/**
	 * Removes everything above the limit.
	 * 
	 * @param size
	 */
	private void flushExcess(int size) {
		Set discardedSet = new HashSet();
		// Takes from the bottom, oldest first. The caller guarantees at least size - limit passive
		// entries, or removeLast would throw.
		for (int i = 0; i < size - limit; i++) {
			discardedSet.add(((ExpiringSubscription) passiveSet.removeLast()).getSubscription());
		}
		if (Logger2.isDebugEnabled(this)) {
			Logger2.getInstance().debug(this, "flushing: " + discardedSet);
		}
		removeAndNotify(discardedSet);				
	}

	public void resubscribeAll() {
		if (Logger2.isDebugEnabled(this)) {
			Logger2.getInstance().debug(this, "resubscribing on all subscriptions: "
					+ "activeSet: " + activeSet 
					+ "passiveSet: " + passiveSet);
		}
		// Posts every active and passive subscription again without evicting or reordering
		// anything.
		sendUnsubscribe(activeSet);
		sendUnsubscribe(collectSubscriptions(passiveSet));
	}

	/**
	 * checks the subscription set
	 */
	public boolean isSubscribed(LobbySubscription lobbySubscription) {
		// Passive entries count as subscribed until they are flushed or expire.
		return activeSet.contains(lobbySubscription)
				|| isPassive(lobbySubscription);
	}

	/**
	 * Checks for the subscription in the passive set.
	 */
	private boolean isPassive(LobbySubscription lobbySubscription) {
		// Linear scan comparing the wrapped subscriptions with equals.
		for(Iterator iter = passiveSet.iterator(); iter.hasNext();) {
			ExpiringSubscription element = (ExpiringSubscription)iter.next();
			if(element.getSubscription().equals(lobbySubscription)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Subtracts two sets active and passive subscription set to get
	 * new subscriptions.
	 */
	private Set newSubscriptions(Set set) {
		Set resultSet = new HashSet();
		resultSet.addAll(set);
		resultSet.removeAll(activeSet);
		resultSet.removeAll(collectSubscriptions(passiveSet));
		return resultSet;
	}

	/**
	 * Removes from passiveSet the subscriptions present in the given set.
	 */
	private void promoteToActive(Set activeSet) {
		// The parameter hides the field of the same name, so membership is checked against the
		// given set.
		for(Iterator iter = passiveSet.iterator(); iter.hasNext();) {
			ExpiringSubscription element = (ExpiringSubscription)iter.next();
			
			if(activeSet.contains(element.getSubscription())) {
				// Removal goes through the iterator, since removing from the list during iteration
				// would throw ConcurrentModificationException.
				iter.remove();
				Logger2.getInstance().debug(this, "promoting to active: " 
						+ element.getSubscription());
			} 
		}
	}

	/**
	 * Converter method filtering out expiring subscription
	 * details.
	 * 
	 * @param set
	 * @return set with elements of {@link lobby4.LobbySubscription LobbySubscription} only
	 */
	private static Set collectSubscriptions(LinkedList set) {
		Set subscriptionSet = new HashSet();
		
		for(Iterator iter = set.iterator(); iter.hasNext();) {
			ExpiringSubscription element = (ExpiringSubscription)iter.next();
			subscriptionSet.add(element.getSubscription());
		}
		return subscriptionSet;
	}

	/**
	 * Removes expired subscriptions from the bottom of the passive set,
	 * going from the oldest until a valid one is found, and notifies
	 * the listeners.
	 */
	public void expireOld() {
		Set discardedSet = new HashSet();

		// Stops at the first entry from the bottom that is still live. This relies on stamps never
		// decreasing toward the top, which holds while currentMillis does not go backwards.
		while (passiveSet.size() > 0) {
			ExpiringSubscription tableSubscriptionDef = (ExpiringSubscription) passiveSet
					.getLast();

			if (!tableSubscriptionDef
					.isExpired(new Timestamp(sessionProvider.currentMillis()), expiresAfter)) {
				break;
			}
			discardedSet.add(tableSubscriptionDef.getSubscription());
			passiveSet.removeLast();
		}
		// Listeners are only told when at least one entry was removed.
		if(discardedSet.size() > 0) {
			if (Logger2.isDebugEnabled(this)) {
				Logger2.getInstance().debug(this, "removing old subscriptions: " + discardedSet);
			}
			removeAndNotify(discardedSet);
		}
	}

	public void cancelTimer() {
		timer.cancel();
	}

	public void passivate() {
		// Leaves the active set empty. The entries stay subscribed until they expire or are
		// flushed.
		passivateActive();
	}
}
