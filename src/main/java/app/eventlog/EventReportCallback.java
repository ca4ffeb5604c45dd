/*
 * Receives the outcome of one logExtendedEvent call made by PlayerEventLogger. Success is logged
 * at debug level and failure at error level with the error text. Neither outcome is retried or
 * passed on.
 */
package app.eventlog;

import com.ralvetro.playereventlog.api.PlayerEventLogCallback;
import com.ralvetro.playereventlog.api.PlayerEventLogError;
import com.ralvetro.playereventlog.api.Void;

class EventReportCallback implements PlayerEventLogCallback<Void> {
  
  final PlayerEventLogger logger;
  
  EventReportCallback(final PlayerEventLogger logger) {
    this.logger = logger;
  }

  @Override
  public void onResult(final Void value) {
    this.logger.log.debug(this, "Event reported successfully.");
  }

  @Override
  public void onError(final PlayerEventLogError error) {
    this.logger.log.error(this, "An error occurred while reporting an Event: " + error);
  }

}
