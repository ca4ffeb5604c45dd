/*
 * Read-only view of a channel lookup result: status, user count and channel id.
 */
package app.channel.message;

public interface ChannelLookupResponse extends Visitable {
  int getStatus();

  int getUserCount();

  String getChannelId();
}
