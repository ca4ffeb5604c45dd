/*
 * A Task whose run method does nothing at all.
 */
package util.time;

public class NoOpTask implements Task {

	public void run() {

	}

}
