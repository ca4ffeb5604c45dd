/*
 * Joins the channel a request names and reports the outcome to the listener.
 */
package app.chat3;

public interface ChatClient {

    void join(ChannelRequest request, ChatClientListener listener);

}
