/*
 * Static helpers that turn channel leave reasons into client DisconnectReason values and channel
 * join errors into ClientError values. The private constructor keeps the class from being
 * instantiated.
 */
package com.melvanix.addon.india.client.impl;

import app.channel.ChannelCreateError;
import app.channel.ChannelLeaveReason;
import app.client5.ClientError;
import app.client5.DisconnectReason;
import logging3.LogManager;

final class ErrorMapper {
     
    private ErrorMapper() {
        super();
    }
    
    static DisconnectReason toLeftReason(ChannelLeaveReason reason_) {
         
        DisconnectReason r_;
        // Example: SERVER_CONNECTION_LOST becomes CONNECTION_LOST. A null reason throws
        // NullPointerException from the switch.
        switch(reason_) {
            case CLIENT_REQUEST:
                 
                r_ = DisconnectReason.CLIENT_REQUEST;
                break;
            case SERVER_CONNECTION_LOST:
                 
                r_ = DisconnectReason.CONNECTION_LOST;
                break;
            // Any other leave reason is logged at warn and mapped to UNKNOWN instead of throwing.
            default:
                 
                LogManager.getLogger(ErrorMapper.class).warn("Got unknown ChannelLeftReason: " + reason_);
                r_ = DisconnectReason.UNKNOWN;
        }            
        
        return r_;
    }
    
    public static ClientError toJoinError(ChannelCreateError reason_) {
         
        ClientError error_;
        // The five listed causes map one to one by name. A null cause throws NullPointerException
        // from the switch.
        switch(reason_) {
            case SERVER_CONNECTION_ERROR:
                 
                error_ = ClientError.CONNECTION_ERROR;
                break;
            case INTERNAL_SERVER_ERROR:
                 
                error_ = ClientError.INTERNAL_SERVER_ERROR;
                break;
            case DENIED_BY_SERVER:
                 
                error_ = ClientError.DENIED_BY_SERVER;
                break;
            case CLIENT_TIMEOUT:
                 
                error_ = ClientError.CLIENT_TIMEOUT;
                break;
            case ALREADY_JOINED:
                 
                error_ = ClientError.ALREADY_JOINED;
                break;
            default:
                 
                LogManager.getLogger(ErrorMapper.class).warn("Got unknown ChannelJoinError: " + reason_);
                error_ = ClientError.UNKNOWN;
        }        
        
        return error_;
    }
}
