/*
 * Supplies the channel name that ChatClient.join is asked to join.
 */
package app.chat3;

public interface ChannelRequest {

    String getChannelName();

}
