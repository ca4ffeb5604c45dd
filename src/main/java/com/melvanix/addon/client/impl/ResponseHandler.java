/*
 * Receives each decoded response from the addon service and forwards it to one GameConnection.
 * Each visit method takes fields out of its message and, where needed, looks up an Identifiable on
 * the connection. It then makes one connection call. A ConnectionException is logged and not
 * rethrown. visitJoinChannelFailedResponse has no catch. Log levels differ by message: lookup and
 * service-message failures are logged at info, the others at debug.
 */
package com.melvanix.addon.client.impl;

import app.channel.ChannelCreateError;
import app.channel.Identifiable;
import app.channel.message.ChannelLookupResponse;
import app.channel.message.GetServicesResponse;
import app.channel.message.JoinChannelFailedResponse;
import app.channel.message.JoinChannelSuccessfulResponse;
import app.channel.message.MessageVisitor;
import app.channel.message.OutgoingChannelMessage;
import app.channel.message.OutgoingServiceMessage;
import app.logging.LogManager;
import app.logging.Logger2;
import com.melvanix.gfp.client.Acknowledgement;
import connection2.ConnectionException;
import connection2.GameConnection;
import transport.messages.JoinChannelFailedReason;
import transport.messages.TransportableServiceIdentifier;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class ResponseHandler implements MessageVisitor {

    private static final Logger2 LOG = LogManager.getLogger(ResponseHandler.class);
    
    private final GameConnection connection;
    
    ResponseHandler(GameConnection connection_) {
        this.connection = connection_;
    }
    
    /**
     * Turns the transported service identifiers into ServiceEntry objects before passing them to
     * every member of the response's channel.
     */
    public void visitGetServicesResponse(GetServicesResponse g_) {
         
        // A HashSet, so the order of the identifiers is not kept.
        Set set = new HashSet();
        for (Iterator i = g_.getServices().getIdentifiers().iterator(); i.hasNext(); ) {
             
            TransportableServiceIdentifier e_ = (TransportableServiceIdentifier) i.next();
            set.add(new ServiceEntry(e_.getServiceName(), e_.getServiceId()));
        }
        
        try {
             
            this.connection.sendToAll(g_.getChannel(), set);
            
        } catch (ConnectionException b_) {
             
            // Logged at debug, so this failure does not show at info level.
            LOG.debug("Unable to handle GetServicesResponse", b_);
        }
    }
        
    public void visitChannelLookupResponse(ChannelLookupResponse c_) {
         
        String s = c_.getChannelId();
        // The response status is wrapped in a new Acknowledgement that goes to notifyPlayer
        // together with the channel id.
        Acknowledgement f_ = new Acknowledgement(c_.getStatus());
        try {
             
            // The player is looked up by the value of getUserCount.
            Identifiable g_ = this.connection.getPlayer(c_.getUserCount());
            this.connection.notifyPlayer(f_, g_, s);
            
        } catch (ConnectionException b_) {
             
            LOG.info("Unable to handle ChannelLookupResponse", b_);
        }
    }     
    
    public void visitJoinChannelSuccessfulResponse(JoinChannelSuccessfulResponse h_) {
         
        try {
             
            // Here the player is looked up by the channel id, and the owner name is passed along
            // with the channel.
            Identifiable g_ = this.connection.getPlayer(h_.getChannelId());
            this.connection.sendMessage(h_.getChannel(), g_, h_.getOwnerName());
            
        } catch (ConnectionException b_) {
             
            LOG.debug("Unable to handle JoinChannelSuccessfulResponse", b_);
        }
    }        
    
    public void visitJoinChannelFailedResponse(JoinChannelFailedResponse n_) {
         
        // The causes are compared by getValue, not by identity. Only a cause whose value equals
        // CHANNEL_REFUSED's becomes DENIED_BY_SERVER; every other value becomes
        // INTERNAL_SERVER_ERROR.
        ChannelCreateError f_ = n_.getCause().getValue() == JoinChannelFailedReason.CHANNEL_REFUSED.getValue() 
            ? ChannelCreateError.DENIED_BY_SERVER : ChannelCreateError.INTERNAL_SERVER_ERROR;
        // Unlike the other visits, this call is not wrapped in a try.
        this.connection.registerHandler(n_.getReason(), f_);
    }
    
    public void visitOutgoingChannelMessage(OutgoingChannelMessage a_) {
         
        Acknowledgement f_ = a_.getChannel();
        try {
             
            // The player is looked up by the message priority. The payload then goes to one
            // recipient on the message's channel.
            Identifiable g_ = this.connection.getPlayer(a_.getPriority());
            this.connection.sendData(f_, g_, a_.getRecipient(), a_.getPayload());
            
        } catch (ConnectionException b_) {
             
            LOG.debug("Unable to handle OutgoingChannelMessage. Might be to a channel that is already left.", b_);
        }
    }
        
    /**
     * Like visitOutgoingChannelMessage, but it broadcasts the payload with no recipient and logs
     * failures at info.
     */
    public void visitOutgoingServiceMessage(OutgoingServiceMessage f_) {
         
        Acknowledgement f_1 = f_.getChannel();
        try {
             
            Identifiable g_ = connection.getPlayer(f_.getPriority());
            this.connection.broadcastData(f_1, g_, f_.getPayload());
            
        } catch (ConnectionException b_) {
             
            LOG.info("Unable to handle OutgoingServiceMessage", b_);
        }
    }   
}
