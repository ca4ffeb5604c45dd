/*
 * Handles the answer to the isLogging query sent by EnablingState and publishes it on the logger's
 * settings bus as a FlagValue.
 */
package app.eventlog;

import com.ralvetro.playereventlog.api.PlayerEventLogCallback;
import com.ralvetro.playereventlog.api.PlayerEventLogError;

import app.item.FlagValue;

class MonitoringQueryCallback implements PlayerEventLogCallback<Boolean> {
  
  final PlayerEventLogger logger;
  
  MonitoringQueryCallback(final PlayerEventLogger logger) {
    this.logger = logger;
  }

  @Override
  public void onResult(final Boolean enabled) {
    logger.log.debug(this, "Response when querying if event monitoring should be enabled: " + enabled);
    logger.settings.post(new FlagValue(enabled));
  }

  @Override
  public void onError(final PlayerEventLogError error) {
    logger.log.error(this, "Received an error when quering if event monitoring should be enabled. The error was: " + error);
    // A failed query is published as false, so listeners see monitoring off rather than receiving
    // no answer at all.
    logger.settings.post(new FlagValue(false));
  }

}
