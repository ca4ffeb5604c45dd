/*
 * Handles link responses by passing the response URL to a RequestHandler, unless the status is
 * GENERAL_ERROR, which is logged as a warning instead.
 */
package app.link;

import app.links.LinkResponse;
import app.selection.StatusCode;
import app.log.Logger2;

import net.zalvilix.RequestHandler;

import java.io.IOException;

public class ExternalAppCallback implements LinkCallback {

  private RequestHandler launcher;



  public ExternalAppCallback(RequestHandler launcher) {
    this.launcher = launcher;
  }


  @Override
  public void onResponse(LinkResponse response) {
    try {
      // Only GENERAL_ERROR is filtered; every other status code reaches the handler.
      if (response.getStatusCode() != StatusCode.GENERAL_ERROR) {
        launcher.handle(response.getUrl());
      } else {
        Logger2.getInstance().warn(this, "Link response with error " + response.getStatusCode() + " ignored");
      }
    } catch (IOException ex) {
      // An IOException from the handler is logged and not rethrown, so the caller of onResponse
      // never sees it.
      Logger2.getInstance().error(this, "Failed to invoke external application for " + response.toString());
    }
  }
}
