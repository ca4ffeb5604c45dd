/*
 * Calls onClosed on each StatusListener of a ChannelListener. It is queued when the data channel
 * closes.
 */
package com.melvanix.addon.client.impl;

import connection2.StatusListener;

import java.util.ArrayList;
import java.util.Iterator;

class ListenersNotifyTask implements Runnable {

    final ChannelListener listener;
    
    ListenersNotifyTask(ChannelListener listener_) {
        this.listener = listener_;
    }
    
    public void run() {
        // Iterates a copy, so listeners may unregister themselves from inside onClosed.
        for (Iterator i = new ArrayList(this.listener.listeners).iterator(); i.hasNext(); ) {         
            StatusListener e_ = (StatusListener) i.next();
            e_.onClosed();
        }        
    }

}
