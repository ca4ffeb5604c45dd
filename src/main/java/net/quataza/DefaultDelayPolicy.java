/*
 * Delay policy that applies to every message type and takes each delay from a RandomDelay, so the
 * type argument never changes the result.
 */
package net.quataza;

import java.util.Random;

public class DefaultDelayPolicy implements DelayPolicy {

	/**
	 * Shared instance with base 2000 and range 4000, giving delays from 2000 to 5999, seeded from
	 * the current time.
	 */
	public static final DelayPolicy defaultPolicy=
		new DefaultDelayPolicy(new RandomDelay(2000, 4000, 
		                                       new Random(System.currentTimeMillis())));
	
	private final RandomDelay delay;
	
	public DefaultDelayPolicy(RandomDelay delay) {
		this.delay= delay;
	}

	public boolean isEnabled(int messageType) {
		return true;
	}

	public long getDelay(int messageType) {
		return delay.nextDelay();
	}
}
