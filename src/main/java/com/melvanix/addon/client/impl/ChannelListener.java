/*
 * Bridges a DataChannel to the addon side in both directions. Incoming streams, lost nodes and
 * close events from the channel each become a task on the executor. Outgoing Message objects are
 * marshalled by the DataLoader and sent on the channel. The constructor registers this object as
 * the channel's stream listener. The list of StatusListener objects is read by ChannelNotifyTask
 * and ListenersNotifyTask.
 */
package com.melvanix.addon.client.impl;

import app.executor2.Executor2;
import app.io.read.ResourceLoader;
import app.logging.LogManager;
import app.logging.Logger2;
import app.message2.Message;
import app.storage.DataException;
import app.storage.DataLoader;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.StreamListener;
import connection2.ListenerRegistry;
import connection2.StatusListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

final class ChannelListener implements StreamListener,
        ListenerRegistry {
    
    static final Logger2 LOG = LogManager.getLogger(ChannelListener.class);
    
    final ResourceLoader unmarshaller; 
    
    /**
     * A plain ArrayList of StatusListener. Adding the same listener twice means it is notified
     * twice, and remove drops only the first match.
     */
    final Collection listeners;
    
    private final DataLoader marshaller;
    
    private final DataChannel connection;
    
    private final Executor2 executor;
    
    ChannelListener(DataLoader marshaller_, 
            ResourceLoader unmarshaller_, 
            DataChannel connection_,
            Executor2 executor_) {
        this.executor = executor_;
        this.listeners = new ArrayList();
        this.marshaller = marshaller_;
        this.unmarshaller = unmarshaller_;
        this.connection = connection_;
        // The executor is assigned before this registration, so onStream can run as soon as the
        // channel calls it.
        this.connection.setStreamListener(this);
    }
    
    /**
     * Nothing is read on the calling thread. UnmarshalTask reads the stream later on the executor.
     */
    public void onStream(Acknowledgement channel_, InputStream stream_) {
        this.executor.execute(new UnmarshalTask(this, channel_, stream_));
    }

    public void onStreamed(InputStream stream_) {
    }

    /**
     * Every registered status listener gets onEvent with this Acknowledgement, on the executor.
     */
    public void onNodeLost(final Acknowledgement channel_) {
        this.executor.execute(new ChannelNotifyTask(this, channel_));
    }

    /**
     * Every registered status listener gets onClosed, on the executor.
     */
    public void onClose() {
        this.executor.execute(new ListenersNotifyTask(this));
    }
    
    /**
     * Sends with no target. A DataException is logged at info and the message is dropped, so
     * nothing is thrown to the caller.
     */
    public void addHandler(Message data_) {
        try {
            this.connection.send(this.marshaller.load(data_));
        } catch (DataException e_) {
            LOG.info("Unable to marshal outgoing message.", e_);
        }
    }

    /**
     * Same as addHandler, but the message goes to one Acknowledgement through sendTo.
     */
    public void dispatch(Acknowledgement channel_, Message data_) {
        try {
            this.connection.sendTo(channel_, this.marshaller.load(data_));
        } catch (DataException e_) {
            LOG.info("Unable to marshal outgoing message.", e_);
        }
    }

    public void addStatusListener(StatusListener l_) {
        this.listeners.add(l_);
    }
    
    public void removeStatusListener(StatusListener l_) {
        this.listeners.remove(l_);
    }
}
