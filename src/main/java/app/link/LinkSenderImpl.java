/*
 * Sends link requests in three steps. It registers a callback in the LinkRegistry, builds a
 * request tagged with the returned correlation id, and posts it on the event bus. The shorter
 * overloads fill in an empty ParamMap and, when no callback is given, a new ExternalAppCallback
 * for the shared launcher.
 */
package app.link;

import messaging.EventBus;

import app.links.LinkRequestBuilder;
import app.links.ParamMap;
import app.payment2.LinkRequest;

import net.zalvilix.RequestHandler;

import java.util.UUID;

public class LinkSenderImpl implements LinkSender {

  private EventBus channel;
  private LinkRegistry registry;
  private RequestHandler launcher;
  private LinkRequestBuilder messageFactory;



  public LinkSenderImpl(EventBus channel, LinkRegistry registry, RequestHandler launcher, LinkRequestBuilder factory) {
    this.channel = channel;
    this.registry = registry;
    this.launcher = launcher;
    this.messageFactory = factory;
  }


  public void send(String linkName) {
    send(linkName, new ParamMap());
  }

  public void send(String linkName, ParamMap params) {
    send(linkName, params, new ExternalAppCallback(launcher));
  }

  public void send(String linkName, LinkCallback callback) {
    send(linkName, new ParamMap(), callback);
  }

  public void send(String linkName, ParamMap params, LinkCallback callback) {
    // Registering before posting means the id is already mapped when the request leaves, so its
    // response can be matched.
    UUID correlationId = registry.register(callback);
    LinkRequest message = messageFactory.buildRequest(linkName, correlationId, params);
    channel.post(message);
  }

}
