/*
 * A piece of work run through one no-argument method.
 */
package util.time;

public interface Task {

	public void run();

}
