/*
 * Tracks four flags for a hand, and the hand counts as loggable only when it has started, the user
 * is in it, it is complete and the connection was not lost. The flags are only ever set and never
 * cleared, so each hand needs a new instance.
 */
package bo;

public class HandState {

  private boolean started = false;
  private boolean userInHand = false;
  private boolean complete = false;
  private boolean connectionLost = false;

  public void markStarted() {
    started = true;
  }

  public void markUserInHand() {
    userInHand = true;
  }

  public void markComplete() {
    complete = true;
  }

  public void markConnectionLost() {
    connectionLost = true;
  }

  public boolean isLoggable() {
    return started && userInHand && complete && !connectionLost;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("Hand state: ");
    if (!started)
      sb.append("Hand not started. ");
    if (!userInHand)
      sb.append("User is not in hand. ");
    if (!complete)
      sb.append("Hand is not complete. ");
    if (connectionLost)
      sb.append("Connection was lost. ");
    if (isLoggable())
      sb.append("Hand is loggable. ");
    return sb.toString();
  }

}
