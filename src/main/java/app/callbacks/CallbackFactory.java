/*
 * Builds the callback for a session from its table state. When the table's game is active, its
 * seating session becomes an Activatable over a new ClientConnection, and the callback deactivates
 * that Activatable. Otherwise a callback that does nothing is returned.
 */
package app.callbacks;

import app.callback.Activatable;
import app.callback.ActivatableFactory;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.sessions.SessionId;
import connection.ClientConnection;

public class CallbackFactory {
  private GameModel store;
  private ActivatableFactory registry;

  public CallbackFactory(GameModel store, ActivatableFactory registry) {
    this.store = store;
    this.registry = registry;
  }

  public Callback createCallback(SessionId sessionId) {
    Table table = store.getTableState(sessionId);
    if (table.getGame().isActive()) {
      // An active game that isn't a Tournament2 throws ClassCastException here.
      SessionId seating = ((Tournament2)table.getGame()).getSeating();
      Activatable activatable = registry.create(seating, new ClientConnection());
      return new DelegatingCallback(activatable);
    }
    else return new NoOpCallback();
  }
}
