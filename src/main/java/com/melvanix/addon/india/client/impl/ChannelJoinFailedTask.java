/*
 * Reports a failed channel join to the channel's observer. ErrorMapper converts the
 * ChannelCreateError into a ClientError.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelCreateError;

class ChannelJoinFailedTask implements Runnable {

    final ChannelCreateError reason;
    
    final IndiaChannel channel;
    
    ChannelJoinFailedTask(IndiaChannel channel_, ChannelCreateError reason_) {
        this.channel = channel_;
        this.reason = reason_;
    }

    public void run() {
        // The guard skips building the message string when debug logging is off.
        if (IndiaChannel.LOG.isDebugEnabled()) {
            IndiaChannel.LOG.debug("Failed to join india channel [" + this.channel.item.getName() 
                    + "]. Reason: " + this.reason);
        }
        // An unknown reason reaches the observer as ClientError.UNKNOWN.
        this.channel.observer.onJoinFailed(ErrorMapper.toJoinError(this.reason));
    }

}
