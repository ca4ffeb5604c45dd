/*
 * Terminal monitoring state whose handle does nothing, so later settings changes trigger no query.
 */
package app.eventlog;

class DisabledState implements MonitoringState {
  
  final PlayerEventLogger logger;
  
  DisabledState(final PlayerEventLogger logger) { 
    this.logger = logger;
  }

  @Override
  public void handle() {

  }

}
