/*
 * Binds a numeric id to a ReplyListener; send forwards each reply to that listener with the stored
 * id as its first argument.
 */
package gfp.protocol;

import java.util.Map;

import com.melvanix.gfp.client.ReplyListener;

final class ChannelRoute {

    private final int id;
    private final ReplyListener channel;

    ChannelRoute(int id, ReplyListener channel) {
        this.id = id;
        this.channel = channel;
    }

    int getId() {
        return id;
    }

    void send(int status, String service, Map headers, byte[] data) {
        channel.onReply(id, status, service, headers, data);
    }

}
