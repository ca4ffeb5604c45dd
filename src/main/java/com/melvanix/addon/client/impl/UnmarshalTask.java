/*
 * Reads one incoming stream on the executor. It passes the stream and its Acknowledgement to the
 * ChannelListener's ResourceLoader, which ConnectTask wires to a ResponseHandler.
 */
package com.melvanix.addon.client.impl;

import app.io.read.StreamException;
import com.melvanix.gfp.client.Acknowledgement;

import java.io.InputStream;

class UnmarshalTask implements Runnable {
    
    final Acknowledgement channel;
    
    final InputStream stream;
    
    final ChannelListener listener;

    UnmarshalTask(ChannelListener listener_, 
            Acknowledgement channel_, 
            InputStream stream_) {
        this.listener = listener_;
        this.channel = channel_;
        this.stream = stream_;
    }

    public void run() {
        try {
            // A StreamException is logged at info and the message is dropped. The stream is not
            // closed here.
            this.listener.unmarshaller.load(this.channel, this.stream);
        } catch (StreamException e_) { 
            ChannelListener.LOG.info("Unable to unmarshal incoming message.", e_);
        }
    }
    
}
