/*
 * Single hook through which each message hands itself to a MessageVisitor.
 */
package app.channel.message;

public interface Visitable {
  void accept(MessageVisitor v);
}
