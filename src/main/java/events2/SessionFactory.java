/*
 * Builds a new ChatClient from the callback, executor and url and returns it as an Observable.
 */
package events2;

import app.channel.ChannelCallback;
import app.chat.client.ChatClient;
import executor.TaskExecutor;

public class SessionFactory {
    public static Observable create(ChannelCallback callback, TaskExecutor executor, String url) {
        return new ChatClient(callback, executor, url);
    }
}
