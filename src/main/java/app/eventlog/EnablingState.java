/*
 * First monitoring state: handle asks the API whether logging is on, then switches the logger to
 * DisabledState, so the query runs once.
 */
package app.eventlog;

class EnablingState implements MonitoringState {
  
  final PlayerEventLogger logger;
  
  EnablingState(final PlayerEventLogger logger) {
    this.logger = logger;
  }

  @Override
  public void handle() {
    logger.api.isLogging(new MonitoringQueryCallback(logger));
    logger.state = new DisabledState(logger);
  }

}
