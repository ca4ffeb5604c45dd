/*
 * Exposes the text carried by a channel event to chat listeners.
 */
package app.chat3;

public interface ChannelInfo {

    String getText();
}
