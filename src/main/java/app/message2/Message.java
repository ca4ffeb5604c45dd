/*
 * Root message contract: each message hands itself to a MessageVisitor through accept.
 */
package app.message2;

public interface Message {

  public void accept (MessageVisitor visitor);
}
