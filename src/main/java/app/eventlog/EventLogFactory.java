/*
 * Wires the event-logging objects together. createLogger wraps a PlayerEventLogApi built from the
 * GfpClient, and createPipeline chains a logging handler and a channel handler into one composite.
 * createSink wraps that pipeline in an AutoActionController bound to the settings bus, unless the
 * server disables event logging. sendEvent and sendEvents subscribe trackers that feed a sink.
 * Each call takes the previous result, so the order is pipeline, then sink, then the subscribing
 * calls.
 */
package app.eventlog;

import app.autoaction.AutoActionController;
import app.autoaction.NullActionHandler;
import app.client3.ClientContextView;
import app.eventlog2.EventLogger;
import app.eventlog2.LobbyListTracker;
import app.events3.ChannelEventHandler;
import app.events3.CompositeEventHandler;
import app.events3.EventHandler;
import app.events3.LoggingEventHandler;
import app.log.Logger2;
import data.history.EventLog;

import messaging.EventBus;

import com.ralvetro.playereventlog.api.PlayerEventLogFactory;
import com.ralvetro.playereventlog.api.PlayerEventLogApi;
import com.melvanix.gfp.client.GfpClient;

import java.util.List;

public class EventLogFactory {
    public PlayerEventLogger createLogger(final GfpClient gfp, final EventBus settings) {
        PlayerEventLogApi api = PlayerEventLogFactory.create(gfp);
        return new PlayerEventLogger(api, settings);
    }

    public EventHandler createPipeline(EventBus settings) {
        CompositeEventHandler composite = new CompositeEventHandler();
        composite.addHandler(new LoggingEventHandler(Logger2.getInstance()));
        composite.addHandler(new ChannelEventHandler(settings));
        return composite;
    }

    public EventLog createSink(final EventHandler pipeline, final ClientContextView context, final EventBus settings) {
        // When the server info reports event logging disabled, a NullActionHandler is returned,
        // and the pipeline is neither wrapped nor bound to the settings bus.
        if (context.getServerInfo().isEventLoggingDisabled()) {
            return new NullActionHandler();
        }
        AutoActionController controller = new AutoActionController(pipeline);
        controller.bindView(settings);
        return controller;
    }

    public void sendEvent(final EventLog sink, final ClientContextView context, final EventBus settings) {
        // Each call builds a new EventLogger over the sink, the context's message bus and its
        // network link, and subscribes it.
        new EventLogger(sink, context.getMessageBus(), context.getNetworkLink()).subscribe(settings);
    }

    public void sendEvents(final EventLog sink, final ClientContextView context, final EventBus settings, final List nodes) {
        // Each call builds a new LobbyListTracker over the sink and message bus and subscribes it
        // for the given nodes.
        new LobbyListTracker(sink, context.getMessageBus()).subscribe(settings, nodes);
    }
}
