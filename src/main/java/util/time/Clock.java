/*
 * Supplies the current time as a long through now().
 */
package util.time;

public interface Clock {

	public long now();

}
