/*
 * Chat client decorator that passes each join listener through the mapper before handing the
 * request on, so callbacks reach the channel in mapped form.
 */
package chat;

import app.chat3.ChannelRequest;
import app.chat3.ChatClient;
import app.chat3.ChatClientListener;
import app.proxy.Mapper;

class ChannelEventMapper implements ChatClient {
    private ChatClient delegate;
    private Mapper translator;

    public ChannelEventMapper(ChatClient delegate, Mapper translator) {
        assert delegate != null;
        this.delegate = delegate;
        this.translator = translator;
    }

    public void join(ChannelRequest request, ChatClientListener listener) {
        ChatClientListener listenerDecorator = (ChatClientListener) translator.apply(listener);
        delegate.join(request, listenerDecorator);
    }
}
