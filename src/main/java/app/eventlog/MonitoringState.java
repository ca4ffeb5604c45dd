/*
 * State step run by PlayerEventLogger each time its settings change.
 */
package app.eventlog;

interface MonitoringState {

  void handle();

}
