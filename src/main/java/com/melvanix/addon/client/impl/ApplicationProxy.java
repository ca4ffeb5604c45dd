/*
 * Builds a proxy around a GfpClient and a channel key, and hands connection and teardown work to
 * an executor as tasks. The short create overload makes its own single-thread executor and starts
 * a TaskScheduler, then passes them to the full overload. connect and shutdown only queue a
 * ConnectTask or a DisposeTask and return, so the real work runs later on the executor thread.
 */
package com.melvanix.addon.client.impl;

import app.channel.ChannelCallback;
import app.channel.ChannelKey;
import app.channel.ChannelMonitor;
import app.executor2.Executor2;
import app.executor2.SingleThreadExecutor;
import app.logging.LogManager;
import app.logging.LoggerFactory;
import app.session.SessionListener;
import app.scheduler.TaskScheduler;
import com.melvanix.gfp.client.GfpClient;

public final class ApplicationProxy implements ChannelCallback {
    
    final GfpClient gfpClient;
    
    final ChannelKey addon;
    
    final Executor2 executor;
    
    final SessionListener timer;
    
    private ApplicationProxy(GfpClient gfpClient,
            ChannelKey addon,
            Executor2 executor,
            SessionListener timer, 
            LoggerFactory loggerFactory) {
        this.gfpClient = gfpClient;
        this.addon = addon;
        this.executor = executor;
        this.timer = timer;
        // A null loggerFactory leaves the global LogManager factory as it is. A non-null one
        // replaces it for the whole process, because setLoggerFactory is static.
        if (loggerFactory != null) {
            LogManager.setLoggerFactory(loggerFactory);
        }
    }
    
    public static ApplicationProxy create(GfpClient gfpClient,
                                                 ChannelKey addon, 
                                                 LoggerFactory loggerFactory) {                                     
        Executor2 executor = new SingleThreadExecutor("addon-thread");
        TaskScheduler timer = new TaskScheduler("addon-timer");
        // The timer is started before the proxy exists. DisposeTask later shuts it down.
        timer.start();
        return create(gfpClient, addon, executor, timer, loggerFactory);
    }
    
    public static ApplicationProxy create(GfpClient gfpClient,
            ChannelKey addon, 
            Executor2 executor,
            SessionListener timer, 
            LoggerFactory loggerFactory) {
        return new ApplicationProxy(gfpClient, addon, executor, timer, loggerFactory);
    }
    
    public void connect(ChannelMonitor monitor, String serviceName) {
        // The subscription and the listener wiring happen inside ConnectTask on the executor, not
        // on the caller's thread.
        executor.execute(new ConnectTask(this, serviceName, monitor));
    }
    
    public void shutdown() {
        // DisposeTask stops the timer and then the executor, from a task running on that same
        // executor.
        executor.execute(new DisposeTask(this));
    }
}
