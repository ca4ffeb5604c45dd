/*
 * Decodes one incoming payload with the channel's decoder and hands the decoded object to the
 * channel's update handler through accept.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.Payload;
import app.parser.ParseException;

class IncomingMessageTask implements Runnable {
    
    final Payload payload;
    
    final IndiaChannel channel;
    
    IncomingMessageTask(IndiaChannel channel_, Payload payload_) {
        this.channel = channel_;
        this.payload = payload_;
    }

    public void run() {
        try {
            // Decode and dispatch share one try. A ParseException is logged at error with the
            // channel name and the payload is dropped. Other exceptions are not caught.
            this.channel.decoder.decode(this.payload.getData())
                .accept(this.channel.updateHandler);
        } catch (ParseException e_) {
            IndiaChannel.LOG.error("Unable to unmarshal and forward incoming message " 
                    + "on channel [" + this.channel.item.getName() + "]", e_);
        }
    }
}
