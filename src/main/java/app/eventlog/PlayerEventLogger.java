/*
 * Reports player events to the event-log API and runs its current MonitoringState on each settings
 * change. It starts in EnablingState, whose first handle sends the isLogging query and swaps in
 * DisabledState, so the query goes out once per instance. Fields are package-visible so the state
 * and callback classes can reach the API, the log and the bus.
 */
package app.eventlog;

import app.game.LoginListener;
import app.game.ProxyServices;
import app.log.Logger2;
import app.sessions.SessionId;
import data.history.TimestampedEvent;

import messaging.EventBus;
import messaging.SettingsHolder;

import com.ralvetro.playereventlog.api.PlayerEventLogApi;

import app.item.ItemKey;

import java.util.Map;

public class PlayerEventLogger implements LoginListener, ProxyServices {
  
  final Logger2 log;
  final PlayerEventLogApi api;
  final EventBus settings;
  MonitoringState state;
  
  public PlayerEventLogger(final PlayerEventLogApi api, final EventBus settings) {
    this.log = Logger2.getInstance();
    this.state = new EnablingState(this);
    this.api = api;
    this.settings = settings;
  }

  @Override
  public SettingsHolder getSourceId() {
    return new SettingsHolder(SessionId.application());
  }
  
  @Override
  public void onSettingsChanged(final int setting, final String address, final long trxId, final Map settings) {
    this.state.handle();
  }
  
  public void logEvent(final ItemKey event) {
    final TimestampedEvent eventData = event.getItem();
    // Fire-and-forget: the result arrives later at a new EventReportCallback, which only logs it.
    this.api.logExtendedEvent(eventData.getName(), eventData.getTimestamp(), eventData.getExtraData(), new EventReportCallback(this));
  }

}
