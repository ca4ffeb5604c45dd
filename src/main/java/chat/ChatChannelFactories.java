/*
 * Builds the chat connection factory. The client is wrapped so that every join listener passes
 * through a DispatchingMapper for the given dispatcher. A ChannelManager with the default delay
 * policy and the configured history size then serves the sessions. withInterceptors adds a layer
 * that runs message handlers before text is sent.
 */
package chat;

import app.chat3.ChatClient;
import app.connection.ConnectionFactory;
import taskqueue.Dispatcher;
import app.dispatch.DispatchingMapper;
import java.util.List;
import net.quataza.DefaultDelayPolicy;
import util.log.Logger2;
import util.time.Scheduler;

public class ChatChannelFactories {
    private final Scheduler scheduler;
    private final ChatClient client;
    private final int maxHistory;
    private final Logger2 logger;

    public ChatChannelFactories(Logger2 logger, Scheduler scheduler, ChatClient client, int maxHistory) {
        this.logger = logger;
        this.scheduler = scheduler;
        this.client = client;
        this.maxHistory = maxHistory;
    }

    public ConnectionFactory create(Dispatcher dispatcher) {
        // Uses the scheduler given at construction.
        return create(dispatcher, scheduler);
    }

    public static ConnectionFactory withInterceptors(ConnectionFactory factory, List interceptors) {
        return new InterceptingChannelFactory(factory, interceptors);
    }

    // Client listeners are passed through the dispatcher's mapper before reaching the channels
    private ConnectionFactory create(Dispatcher dispatcher, Scheduler scheduler) {
        DispatchingMapper mapper = new DispatchingMapper(dispatcher);
        ChannelEventMapper mappedClient = new ChannelEventMapper(client, mapper);
        // DefaultDelayPolicy.defaultPolicy sets retry delays and when a channel stops retrying.
        return new ChannelManager(mappedClient, scheduler, DefaultDelayPolicy.defaultPolicy, logger, maxHistory);
    }
}
