/*
 * The state used while the addon session is up. Property updates and listener requests become
 * messages sent through the ClientStateListener. Property responses are matched back to their
 * listeners by request id. On construction it replays the callbacks queued while unconnected,
 * applying each to itself in the pending set's iteration order. Shutdown and disconnect are passed
 * back to the listener, which closes the session or resets to the unconnected state.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelHandle;
import app.client5.ChannelListener;
import app.client5.ChannelObserver;
import app.client5.NamedItem;
import app.visitor.ModelNodeImpl;
import app.visitor.ValueNodeImpl;
import executor2.Executor2;
import logging3.LogManager;
import logging3.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ConnectedState implements ClientState {
    
    /**
     * Logs under IndiaClientImpl's logger name, not this class's.
     */
    private static final Logger2 LOG = LogManager.getLogger(IndiaClientImpl.class);
    
    private final ClientStateListener stateListener;
    
    private final Executor2 executor;

    /**
     * Maps a boxed Integer request id to the ChannelListener waiting for that response. An entry
     * leaves only when its response arrives.
     */
    private final Map pendingListeners;
    
    private int requestId;
    
    ConnectedState(Set pending_, ClientStateListener stateListener_, Executor2 executor_) {
         
        this.stateListener = stateListener_;
        this.executor = executor_;
        this.pendingListeners = new HashMap();

        // Set before the pending callbacks are replayed, because ListenerCallback.apply calls
        // onChannelEvent, which takes ids from this counter.
        this.requestId = 0;
        
        for (Iterator i = pending_.iterator(); i.hasNext();) {         
        
            // Every element of the pending set must be a StateCallback, or the cast throws.
            StateCallback e_ = (StateCallback) i.next();
            e_.apply(this);
        }
    }
    
    public void onChannelsChanged(Set properties_, Set propertyKeys_) {
        
        ModelNodeImpl update_ = new ModelNodeImpl();
        
        // Properties and keys are converted to their transport forms by ModelMapper and sent as
        // one message.
        update_.setModel(ModelMapper.toEnvelopes(properties_));
        update_.setSelection(ModelMapper.toEntries(propertyKeys_));
        
        this.stateListener.sendMessage(update_);
    }
    
    public void onChannelEvent(ChannelListener listener_) {
        
        ValueNodeImpl requestUpdate_ = new ValueNodeImpl();
        
        // Example: the first two calls send the values 0 and 1, and store their listeners under 0
        // and 1.
        int id_ = nextRequestId();
        requestUpdate_.setValue(id_);
        
        this.pendingListeners.put(new Integer(id_), listener_);
        this.stateListener.sendMessage(requestUpdate_);
    }
    
    public void onJoined(NamedItem item_, ChannelObserver observer_) {
        LOG.info("Joining channel [" + item_.getName() + "]");
        this.stateListener.joinChannel(item_, new IndiaChannel(item_, observer_, this.executor));
    }
    
    /**
     * Already connected, so a second connected indication is only logged and the state stays the
     * same.
     */
    public void onConnected(ChannelHandle session_) {
         
        LOG.warn("Go connected indication in connected state");
    }
    
    public void onShutdown() {
        // Closes the session through the listener. The state itself is not changed here.
        this.stateListener.disposeAddon();
    }
    
    public void onDisconnected() {
        // The listener replaces this state with a new unconnected one.
        this.stateListener.resetState();
    }
    
    public void onPropertyResponse(Set properties_, int requestId_) {
         
        ChannelListener l_ = (ChannelListener) this.pendingListeners.get(new Integer(requestId_));
        // An unknown or already-answered id only logs a warning. Because the entry is removed
        // after onPropertiesReceived, each listener is answered at most once.
        if (l_ != null) {
            
            l_.onPropertiesReceived(properties_);
            this.pendingListeners.remove(new Integer(requestId_));
        } else {
            
            LOG.warn("Received property response message, but could not find corresponding" 
                + " listener, requestId=" + requestId_);
        }
    }
    
    @Override
    public String toString() {
        return "connected";
    }
    
    /**
     * Post-increment returns the current value and then adds one. The int wraps to negative after
     * Integer.MAX_VALUE requests.
     */
    private int nextRequestId() {
        return this.requestId++;
    }
}
