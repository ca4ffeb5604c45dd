/*
 * A parameterless action that a CallbackRegistry runs when a session's callback fires.
 */
package app.callbacks;

public interface Callback {
  public void run();
}
