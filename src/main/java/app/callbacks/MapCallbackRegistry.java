/*
 * A HashMap-backed registry in which each session holds at most one callback, and firing consumes
 * it.
 */
package app.callbacks;

import app.sessions.SessionId;

import java.util.HashMap;
import java.util.Map;

public class MapCallbackRegistry implements CallbackRegistry {
  private Map callbacks = new HashMap();
  
  public void register(SessionId sessionId, Callback callback) {
    // A second registration for the same session replaces the first.
    callbacks.put(sessionId, callback);
  }

  public void fire(SessionId sessionId) {
    if (callbacks.containsKey(sessionId)) {
      ((Callback)callbacks.get(sessionId)).run();
      // Removal happens after run, so a callback that throws stays registered.
      callbacks.remove(sessionId);
    }
  }
}
