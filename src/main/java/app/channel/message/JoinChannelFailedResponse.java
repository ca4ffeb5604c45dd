/*
 * Read-only view of a failed channel join: a text reason and a typed cause.
 */
package app.channel.message;

import transport.messages.JoinChannelFailedReason;

public interface JoinChannelFailedResponse extends Visitable {
  public String getReason();

  public JoinChannelFailedReason getCause();
}
