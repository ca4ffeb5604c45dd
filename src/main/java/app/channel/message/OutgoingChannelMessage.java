/*
 * Read-only view of a message sent on a channel: priority, recipient and raw payload.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public interface OutgoingChannelMessage extends Visitable {
  Acknowledgement getChannel();

  int getPriority();

  String getRecipient();
  
  byte[] getPayload();
}
