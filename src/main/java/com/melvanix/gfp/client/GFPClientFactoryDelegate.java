/*
 * Static factories that both return a DefaultGfpClient, either building its collaborators or
 * taking them from the caller.
 */
package com.melvanix.gfp.client;

import app.factory.ServiceFactory;
import app.scheduling.DelayScheduler;
import app.transport.RequestChannel;
import logging.facade.LoggerFactory;
import net.evdavel.ConnectionTransport;
import session2.DefaultGfpClient;
import taskqueue.Dispatcher;
import taskqueue.TaskThread;

import java.net.InetSocketAddress;

public class GFPClientFactoryDelegate
{
    /**
     * Builds the collaborators itself: the result of ServiceFactory.create, a TaskThread named
     * gfp-thread, and a DelayScheduler named gfp-timer.
     */
    public static GfpClient createClient(InetSocketAddress targetAddress, LoggerFactory loggerFactory)
    {
        // The scheduler is started before the client receives it.
        DelayScheduler scheduler = new DelayScheduler("gfp-timer");
        scheduler.start();
        return new DefaultGfpClient(ServiceFactory.create(), targetAddress, new TaskThread("gfp-thread"), scheduler, loggerFactory);
    }

    /**
     * Every collaborator comes from the caller, and nothing is created or started here.
     */
    public static GfpClient createClient(ConnectionTransport connectionTransport, InetSocketAddress serverAddress, Dispatcher dispatcher,
			RequestChannel channel, LoggerFactory loggerFactory)
    {
        return new DefaultGfpClient(connectionTransport, serverAddress, dispatcher, channel, loggerFactory);
    }
}
