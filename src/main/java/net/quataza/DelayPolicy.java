/*
 * Decides per message type whether a delay applies and how long it is.
 */
package net.quataza;

public interface DelayPolicy {
	
	boolean isEnabled(int messageType);
	long getDelay(int messageType);
}
