/*
 * Forwards placement events to a TableEventListener as table-opened notifications, keyed by a
 * SessionId built from the row id with SessionId.forPartition.
 */
package app.table.event;

import app.sessions.SessionId;

import app.lobby3.LobbyRow;

import lobby3.TableEventListener;

import placementevents.PlacementListener;

public class TableEventReporter implements PlacementListener {

  private final TableEventListener handler;



  public TableEventReporter(TableEventListener handler) {
    this.handler = handler;
  }


  public void onEvent(LobbyRow item) {
    // Null rows are ignored.
    if (item != null) {
      SessionId id = SessionId.forPartition(item.getId());
      String identifier = item.getTournamentName();
      String currency = item.getTournamentReference();
      // The arguments here are the tournament name, then the tournament reference.
      handler.onTableOpened(id, identifier, currency);
    }
  }
}
