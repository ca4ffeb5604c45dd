/*
 * Read-only view of a successful join: the Acknowledgement plus the channel's id and owner name.
 */
package app.channel.message;

import com.melvanix.gfp.client.Acknowledgement;

public interface JoinChannelSuccessfulResponse extends Visitable {
  Acknowledgement getChannel();

  // information about the channel
  int getChannelId();

  String getOwnerName();
}
