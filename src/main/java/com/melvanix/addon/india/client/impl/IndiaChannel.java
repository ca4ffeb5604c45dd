/*
 * Per-channel listener that the session calls back. Each callback becomes a task on the executor,
 * so joins, failures, leaves and messages are handled on the executor thread instead of the
 * caller's. The tasks use its package-visible fields: item and observer for reporting, and decoder
 * and updateHandler for incoming payloads.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelCreateError;
import app.channel.ChannelEventListener;
import app.channel.ChannelLeaveReason;
import app.channel.ApplicationListener;
import app.channel.Payload;
import app.client5.ChannelObserver;
import app.client5.NamedItem;
import app.codec.Decoder;
import app.codec.DecoderFactory;
import executor2.Executor2;
import logging3.LogManager;
import logging3.Logger2;

import java.util.LinkedList;
import visitor.PayloadLike;

final class IndiaChannel implements ChannelEventListener {
    
    static final Logger2 LOG = LogManager.getLogger(IndiaChannel.class);
    
    final NamedItem item;
    
    final ChannelObserver observer;
    
    final Executor2 executor;
    
    final Decoder decoder;
    
    final ChannelUpdateHandler updateHandler;
    
    final LinkedList<PayloadLike> pendingUpdates;
    
    boolean receivedState;
    
    IndiaChannel(NamedItem item_,
            ChannelObserver observer_,
            Executor2 executor_) {       
        this.item = item_;
        this.observer = observer_;
        this.executor = executor_;
        // Each channel gets its own decoder.
        this.decoder = DecoderFactory.create();
        // The update handler is built with a reference to this channel.
        this.updateHandler = new ChannelUpdateHandler(this);
        this.pendingUpdates = new LinkedList();
        // Starts false, and the pending update list starts empty.
        this.receivedState = false;
    }
    
    public void onChannelJoined(ApplicationListener listener_) {
        this.executor.execute(new ChatJoinedTask(this, listener_));
    }
    
    public void onError(ChannelCreateError reason_) {
        this.executor.execute(new ChannelJoinFailedTask(this, reason_));
    }

    public void onLeft(ChannelLeaveReason reason_) {
        this.executor.execute(new ChannelLeftTask(this, reason_));
    }

    /**
     * The name argument is ignored. Only the payload is passed to the task.
     */
    public void onMessage(String name_, Payload payload_) {
        this.executor.execute(new IncomingMessageTask(this, payload_));
    }
}
