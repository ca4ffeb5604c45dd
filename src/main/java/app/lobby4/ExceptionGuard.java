/*
 * ExceptionHandler that passes exceptions to the session's lobbyRouter. Any exception reported
 * while another is still being handled is traced and dropped, so handling cannot recurse.
 */
package app.lobby4;

import app.error3.ExceptionHandler;

class ExceptionGuard implements ExceptionHandler {

  private boolean handling;
  final ClientSession owner;

  ExceptionGuard(ClientSession parent) {
    this.owner = parent;
    this.handling = false;
  }

  public void handleException(Exception e) {
    if (handling) {
      owner.dependencies().trace("Exception while handling exception, ignoring", e);
    } else {
      try {
        handling = true;
        owner.lobbyRouter.handleError(e);
      } finally {
        // Cleared in finally, so the guard reopens even when handleError throws.
        handling = false;
      }
    }
  }

}

/* vim: set ts=4 sw=4 expandtab: */
