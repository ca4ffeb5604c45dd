/*
 * Receives the response to a link request when it is dispatched.
 */
package app.link;

import app.links.LinkResponse;

public interface LinkCallback {

  void onResponse(LinkResponse response);
}
