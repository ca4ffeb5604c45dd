/*
 * Handle given to an observer when a chat channel is joined. close returns at once and queues a
 * ClientDisconnectTask on the executor.
 */
package com.melvanix.addon.india.client.impl;

import app.client5.ClientChannel;
import app.client5.NamedItem;
import app.channel.ApplicationListener;
import executor2.Executor2;

final class ChannelCallback implements ClientChannel {
    
    private final NamedItem item;
    
    final ApplicationListener listener;
    
    private final Executor2 executor;
    
    /**
     * A new instance is made for each join, so two joins of the same item get two handles.
     */
    ChannelCallback(NamedItem item_, ApplicationListener listener_, Executor2 executor_) {
        this.item = item_;
        this.listener = listener_;
        this.executor = executor_;
    }

    public void close() {
        this.executor.execute(new ClientDisconnectTask(this));
    }

}
