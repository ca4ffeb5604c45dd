/*
 * Client for the india addon. It connects through a ChannelCallback session from
 * ApplicationProxyFactory, holds the current ClientState, and turns client calls and session
 * callbacks into tasks on one executor. resetState installs an unconnected state. updateState
 * installs a connected state and first records the session and the member used for later sends and
 * joins. Both states come from the StateFactory. Without a session, sendMessage and joinChannel
 * throw RuntimeException, while disposeAddon only warns.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ApplicationProxyFactory;
import app.channel.ChannelCallback;
import app.channel.ChannelEventListener;
import app.channel.ChannelHandle;
import app.channel.ChannelKey;
import app.channel.ChannelMonitor;
import app.channel.Identifiable;
import app.channel.Payload;
import app.channel.ServiceError;
import app.client5.ChannelListener;
import app.client5.ChannelObserver;
import app.client5.ClientListener;
import app.client5.NamedItem;
import app.codec.Decoder;
import app.codec.DecoderFactory;
import app.codec3.CodecFactory;
import app.codec3.Encoder;
import app.visitor.Visitable;
import executor2.Executor2;
import executor2.SingleThreadExecutor;
import com.melvanix.gfp.client.GfpClient;
import logging3.LogManager;
import logging3.Logger2;
import logging3.LoggerFactoryAdapter;
import logging3.LoggerProvider;
import app.transport2.Session;
import app.transport2.SessionAdapter;
import executor.ExecutorHandle;
import executor2.ExecutorDelegate;

import java.util.Set;

public final class IndiaClientImpl implements ClientStateListener, 
    ClientListener, ChannelMonitor {
       
    /**
     * Used only by connect, with this object as the monitor and addonId as the service name.
     */
    final ChannelCallback session;
    
    final Executor2 executor;
    
    final Decoder serviceMessageDecoder;
    
    final ServiceMessageListener serviceMessageHandler;
    
    private final Encoder marshaller;
    
    private final StateFactory stateFactory;
    
    private final String addonId;
    
    final Logger2 log;
    
    /**
     * Null until updateState runs, and null again after resetState.
     */
    private ChannelHandle addonSession;
    
    /**
     * Replaced as a whole by updateState and resetState.
     */
    ClientState state;
    
    /**
     * The first member the session returned when updateState ran. It is used as the sender for
     * every message and join.
     */
    private Identifiable member;
    

    /**
     * Uses the caller's executor and timer, wrapped in adapter types for the proxy.
     */
    public IndiaClientImpl(GfpClient client_, 
            String addonId_, 
            Executor2 executor_, 
            Session timer_,
            LoggerProvider loggerProvider_) {
        this(loggerProvider_, 
             executor_, 
             ApplicationProxyFactory.createProxyWithOptions(client_,
                 new ChannelKey("india"), 
                 new ExecutorHandle(new ExecutorDelegate(executor_)),
                 new SessionAdapter(timer_),
                 new LoggerFactoryAdapter()),
             new StateFactoryImpl(), 
             addonId_); 
    }
    
    /**
     * Creates its own single-thread executor for this client.
     */
    public IndiaClientImpl(GfpClient client_, String addonId_, LoggerProvider loggerProvider_) {
        this(loggerProvider_,
         new SingleThreadExecutor("india-thread"), 
         ApplicationProxyFactory.createProxy(client_,
             new ChannelKey("india"), new LoggerFactoryAdapter()),
         new StateFactoryImpl(), 
         addonId_);
    }
    
    IndiaClientImpl(LoggerProvider loggerProvider_,
            Executor2 executor_,
            ChannelCallback session_,
            StateFactory stateFactory_, 
            String addonId_) {        
        
        // The provider is set globally before the logger below is fetched, so this class's logger
        // comes from it.
        LogManager.setProvider(loggerProvider_);
        this.log = LogManager.getLogger(IndiaClientImpl.class);
        this.executor = executor_;
        this.session = session_;
        this.addonId = addonId_;
        this.serviceMessageDecoder = DecoderFactory.create();
        this.serviceMessageHandler = new ServiceMessageListener(this);
        this.marshaller = CodecFactory.create();
        this.stateFactory = stateFactory_;
        this.addonSession = null;
        // Runs last because it uses stateFactory, executor and log, which must already be set.
        // Every new client therefore starts in the unconnected state.
        resetState();
    }
     
    /**
     * Each of these callbacks only queues a task on the executor and returns. The state work
     * happens later inside that task.
     */
    public void onChannelsChanged(Set properties_, Set propertyKeys_) {
        this.executor.execute(new PropertiesUpdateTask(this, properties_, propertyKeys_));
    }
    
    public void onChannelEvent(ChannelListener listener_) {
        this.executor.execute(new PropertyUpdateTask(this, listener_));
    }
        
    public void onClientError(NamedItem item_, ChannelObserver observer_) {
        this.executor.execute(new PropertyResponseTask(this, item_, observer_));
    }

    public void onClientReady() {
        this.executor.execute(new ClientShutdownTask(this));
    }
    
    /**
     * The ServiceError is not passed to the task.
     */
    public void notifyConnectFailed(ServiceError error_) {
        this.executor.execute(new ClientDisconnectNotifyTask(this));
    }
    
    public void notifyDisconnected(ServiceError error_) {
        this.executor.execute(new ClientCloseTask(this));
    }
          
    /**
     * The sender g_ is dropped, and only the payload is queued.
     */
    public void onServiceMessage(Identifiable g_, Payload payload_) {
        this.executor.execute(new ServiceMessageTask(this, payload_));
    }
    
    public void onConnected(ChannelHandle session_) {
        this.executor.execute(new ConnectedNotifyTask(this, session_));
    }
    
    public void updateState(ChannelHandle session_, Set pending_) {
        this.addonSession = session_;
        // An empty member collection throws NoSuchElementException here. In that case addonSession
        // is already set, but the state is not changed.
        this.member = (Identifiable) this.addonSession.getMembers().iterator().next();
        // Building the connected state replays the pending callbacks, which may call sendMessage
        // or joinChannel on this object. That is why the session and member must be set first.
        // During the replay, this.state still holds the old state.
        ClientState newState = this.stateFactory.create(this, pending_, this.executor);
        if (log.isDebugEnabled()) {
            log.debug("Updating state from [" + this.state + "] to [" + newState + "]");
        }
        this.state = newState;
    }
    
    public void resetState() {
        // Cleared first, so sends and joins fail from this point on.
        addonSession = null;
        ClientState newState = stateFactory.create(this, executor);
        if (log.isDebugEnabled()) {
            log.debug("Updating state from [" + state + "] to [" + newState + "]");
        }
        this.state = newState;
    }
   
    public void connect() {
        this.session.connect(this, this.addonId);
    }
    
    public void sendMessage(Visitable message_) {
        if (addonSession != null) {
            // Encodes the message with the codec and sends it as a Payload from the stored member.
            addonSession.sendMessage(this.member, new Payload(this.marshaller.encode(message_)));
        } else {
            throw new RuntimeException("Could not send message, no session available");
        }   
    }
    
    public void joinChannel(NamedItem item_, ChannelEventListener listener_) {
        if (this.addonSession != null) {
            // Joins by the item's name. The given listener receives that channel's events.
            this.addonSession.joinChannel(this.member, item_.getName(), listener_);
        } else {
            throw new RuntimeException("Could not join channel, no session available");
        }
    }
    
    public void disposeAddon() {
        if (this.addonSession != null) {
            this.addonSession.close();
        } else {
            log.warn("Could not dispose addon, no session available");
        }
    }
}
