/*
 * A callback that does nothing, returned by CallbackFactory for inactive games.
 */
package app.callbacks;

public class NoOpCallback implements Callback {
  public void run() {
  }
}
