/*
 * Reports that a channel was left to its observer. ErrorMapper converts the reason into a
 * DisconnectReason.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelLeaveReason;

class ChannelLeftTask implements Runnable {

    final ChannelLeaveReason reason;
    
    final IndiaChannel channel;
    
    ChannelLeftTask(IndiaChannel channel_, ChannelLeaveReason reason_) {
        this.channel = channel_;
        this.reason = reason_;
    }

    public void run() {
        // The guard skips string building unless debug is on.
        if (IndiaChannel.LOG.isDebugEnabled()) {
            IndiaChannel.LOG.debug("Left india channel [" + this.channel.item.getName() 
                    + "]. Reason: " + this.reason);
        }
        // A reason other than CLIENT_REQUEST or SERVER_CONNECTION_LOST reaches the observer as
        // DisconnectReason.UNKNOWN.
        this.channel.observer.onLeft(ErrorMapper.toLeftReason(this.reason));
    }
}
