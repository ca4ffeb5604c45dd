/*
 * Seat-change controller listening to a Table and its deck state, driven by the deck state's
 * changing-seat flag. A CHANGING_SEAT player event and reset pass that flag to setActive3, while a
 * PLAYER_MOVED_TABLE hand event and standUp clear it. onSeatIndex applies the chosen seat's
 * rotation, and a CLIENT_SEAT_INDEX event refreshes it. Listeners are registered in the
 * constructor and must be removed through unregisterListeners.
 */
package seat;

import app.base.VisibilityListener;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.layout3.TableContext;
import app.records.SeatIndex;

public class TableSeatController extends TableContext implements HandEventListener, GameEventListener {

  /**
   * The parameter is app.game2.TableContext, a different type from the app.layout3.TableContext
   * superclass.
   */
  public TableSeatController(app.game2.TableContext context, VisibilityListener listener) {
    super(context, listener);
    setGameModel(context.getGameModel());
    registerListeners();
  }

  private void registerListeners() {
    Table table = getTableState();
    table.addListener(this);

    // Registered on both the table and its deck state; unregisterListeners must remove it from the
    // same two.
    table.getDeckState().addListener(this);
  }

  void unregisterListeners() {
    Table table = getTableState();
    table.removeListener(this);

    table.getDeckState().removeListener(this);
  }

  @Override
  public void onEvent(HandEvent event) {

    if (event.getType() == HandEventType.PLAYER_MOVED_TABLE) {

      getTableState().getDeckState().setChangingSeat(false);
    }
  }


  @Override
  public void onEvent(PlayerEvent event) {

    if (event.getType() == PlayerEventType.CHANGING_SEAT) {

      // Makes the same call as reset, using the deck state's isChangingSeat value.
      setActive3(getTableState().getDeckState().isChangingSeat());
    }

    else if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {

      getTableContext().refreshRotation();
    }
  }

  public void onSeatIndex(int index) {

    getTableContext().applyRotation(SeatIndex.ofIndex(index));
  }

  public void standUp() {

    getTableState().getDeckState().setChangingSeat(false);
  }

  @Override
  public void reset() {

    setActive3(getTableState().getDeckState().isChangingSeat());
  }
}
