/*
 * Read-only view of a message sent to a service: priority and raw payload, with no recipient.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public interface OutgoingServiceMessage extends Visitable {
  Acknowledgement getChannel();

  int getPriority();

  byte[] getPayload();
}
