/*
 * Runs on the proxy's executor and sets up one addon connection for a service name. It subscribes
 * through the GfpClient, builds an AddonManager as the TableConnection, and links the subscribed
 * channel to that connection through a ChannelListener.
 */
package com.melvanix.addon.client.impl;

import addon.AddonManager;
import app.channel.ChannelMonitor;
import app.io.read.ReaderFactory;
import app.io.read.ResourceLoader;
import app.storage.DataLoader;
import app.storage.DataStoreFactory;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.DataChannel;
import connection2.TableConnection;

class ConnectTask implements Runnable {
    
    final ApplicationProxy proxy;
    
    final String serviceName;
    
    final ChannelMonitor handler;
    
    ConnectTask(ApplicationProxy proxy_, String serviceName_, ChannelMonitor handler_) {
        this.proxy = proxy_;
        this.serviceName = serviceName_;
        this.handler = handler_;
    }

    public void run() {
        DataChannel channel = proxy.gfpClient.getSubscription(new ClientKey(serviceName));
        TableConnection connection = new AddonManager(proxy.addon, handler, proxy.executor, proxy.timer);
        // Incoming messages read by this ResourceLoader go to a ResponseHandler bound to the new
        // connection.
        ResourceLoader resourceLoader = ReaderFactory.create(new ResponseHandler(connection));
        DataLoader dataLoader = DataStoreFactory.create();
        // The ChannelListener constructor registers itself on the channel, so incoming streams are
        // handled only from this point on.
        connection.addListener(new ChannelListener(dataLoader, resourceLoader, channel, proxy.executor));
    }
}
