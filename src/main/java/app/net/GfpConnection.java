/*
 * Declares the client side of a GFP connection: it logs in with an auth map, sends requests,
 * uploads and raw messages (with or without acknowledgement), registers stream services, updates
 * the client list and disconnects. Every method returns void, so outcomes arrive through the
 * ClientListener, ReplyListener or StreamListener that is passed in.
 */
package app.net;

import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ReplyListener;
import com.melvanix.gfp.client.StreamListener;

import java.util.Collection;
import java.util.Map;

public interface GfpConnection {
    void login(Map authInfo, ClientListener listener);

    void sendRequest(int op, String resource, String ttid, Map metaData, ReplyListener replyListener);

    void sendUpload(int op, String resource, String ttid, Map metaData, byte[] content, ReplyListener replyListener);

    void sendMessage(ClientKey sender, byte[] bytes);

    void sendMessageWithAck(ClientKey receiver, Acknowledgement acknowledgement, byte[] bytes);

    void disconnect();

    void registerService(ClientKey service, StreamListener listener);

    void updateList(Collection clients);
}
