/*
 * Matches link responses to callbacks by a random UUID handed out at registration. A matched
 * callback runs once and is then dropped; responses with no registered id go to the optional
 * fallback.
 */
package app.link;

import app.links.LinkResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LinkRegistry {

  private Map callbacks;
  private LinkCallback fallback;



  public LinkRegistry() {
    callbacks = new HashMap();
  }



  public UUID register(LinkCallback callback) {
    UUID correlationId = UUID.randomUUID();
    callbacks.put(correlationId, callback);
    return correlationId;
  }

  public void dispatch(UUID correlationId, LinkResponse response) {
    LinkCallback callback = (LinkCallback) callbacks.get(correlationId);
    if (callback != null) {
      callback.onResponse(response);
      // Removal comes after the callback, so if onResponse throws, the entry stays. After a
      // successful run, a second dispatch with the same id finds nothing and goes to the fallback.
      callbacks.remove(correlationId);
    } else if (fallback != null) {
      // With no fallback set, an unmatched response is dropped.
      fallback.onResponse(response);
    }
  }

  public void setFallback(LinkCallback callback) {
    fallback = callback;
  }
}
