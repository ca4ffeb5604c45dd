/*
 * Tells the channel's observer that the join succeeded and gives it a close handle for the
 * channel.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ApplicationListener;

class ChatJoinedTask implements Runnable {
    
    final ApplicationListener listener;
    
    final IndiaChannel channel;
    ChatJoinedTask(IndiaChannel channel_, ApplicationListener listener_) {
        this.channel = channel_;
        this.listener = listener_;
    }

    public void run() {
        if (IndiaChannel.LOG.isDebugEnabled()) {
            IndiaChannel.LOG.debug("Chat channel [" + this.channel.item.getName() + "] joined");
        }
        // The handle shares the channel's item and executor, and keeps the listener given with the
        // join.
        this.channel.observer.onJoined(new ChannelCallback(this.channel.item, 
                this.listener, this.channel.executor));
    }

}
