/*
 * Produces random delays at or above a fixed base.
 */
package net.quataza;

import java.util.Random;

class RandomDelay {

	private long baseDelay;
	private int range;
	private Random random;
	
	public RandomDelay(long baseDelay, int range, Random random) {
		// Both checks run only when assertions are enabled.
		assert baseDelay > 0;
		assert range > 0;
		
		this.baseDelay= baseDelay;
		this.range= range;
		this.random= random;
	}
	
	/**
	 * Returns baseDelay plus a uniform value in [0, range); for example, base 2000 and range 4000
	 * give 2000 to 5999.
	 */
	public long nextDelay() {
		return baseDelay + random.nextInt(range);
	}
}
