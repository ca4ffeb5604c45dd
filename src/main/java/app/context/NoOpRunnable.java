/*
 * Runnable whose run method does nothing and returns at once.
 */
package app.context;

public class NoOpRunnable implements Runnable {

  public void run () {
  }
}
