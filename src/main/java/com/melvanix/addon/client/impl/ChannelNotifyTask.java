/*
 * Tells each StatusListener on a ChannelListener that the node behind the given Acknowledgement
 * was lost.
 */
package com.melvanix.addon.client.impl;

import com.melvanix.gfp.client.Acknowledgement;
import connection2.StatusListener;

import java.util.ArrayList;
import java.util.Iterator;

class ChannelNotifyTask implements Runnable {
    
    final Acknowledgement channel;
    
    final ChannelListener listener;
    
    ChannelNotifyTask(ChannelListener listener_, Acknowledgement channel_) {
        this.listener = listener_;
        this.channel = channel_;
    }

    public void run() {
        // Loops over a copy of the list, so a listener that adds or removes listeners inside
        // onEvent does not break the loop. An exception from one listener skips the rest.
        for (Iterator i = new ArrayList(this.listener.listeners).iterator(); i.hasNext(); ) {        
            StatusListener e_ = (StatusListener) i.next();
            e_.onEvent(this.channel);
        }        
    }

}
