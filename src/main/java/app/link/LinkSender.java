/*
 * Sends a named link request, with optional parameters and an optional callback for its response.
 */
package app.link;

import app.links.ParamMap;

public interface LinkSender {

  void send(String linkName);

  void send(String linkName, ParamMap params);

  void send(String linkName, LinkCallback callback);

  void send(String linkName, ParamMap params, LinkCallback callback);
}
